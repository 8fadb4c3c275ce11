/*
 * Shows feedback questions, each with an optional title and five face icons standing for ratings 1
 * to 5. The chosen rating is stored on the row's FeedbackExpModel, so it survives recycling.
 * onBindViewHolder resets all five icons and then applies the stored rating. A tap resets the
 * icons, highlights the tapped one, writes its rating into the model and reports the position and
 * model to the listener, which may be null.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Interfaces.FeedbackExpListener;
import com.syberel.healthhub.Models.FeedbackExpModel;
import com.syberel.healthhub.R;

import java.util.List;

public class FeedbackExperienceAdapter extends RecyclerView.Adapter<FeedbackExperienceAdapter.ViewHolder> {

    /**
     * This is the caller's list. Ratings are written into its models, so the caller can read all
     * answers from it.
     */
    List<FeedbackExpModel> list;
    Context context;
    FeedbackExpListener listener;

    public FeedbackExperienceAdapter(Context context, List<FeedbackExpModel> list, FeedbackExpListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_experience_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        TextView text_title=holder.text_title;
        TextView text_question=holder.text_question;


        // An empty title hides the title view. The else branch makes it visible again, because a
        // recycled holder may have hidden it for an earlier row.
        if(list.get(pos).getTitle().length() == 0){
            text_title.setVisibility(View.GONE);
        }else{
            text_title.setVisibility(View.VISIBLE);
            text_title.setText(list.get(pos).getTitle());
        }
        text_question.setText(list.get(pos).getQuestion());


        // The reset must come before setRating, because a recycled holder can still show the
        // previous row's highlight. A stored rating outside 1 to 5, such as 0, leaves every icon
        // in the reset state.
        holder.resetOptions();
        holder.setRating(list.get(pos));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text_title, text_question;
        ImageView icon_verybad, icon_bad, icon_neutral, icon_good, icon_excellent;
        ImageView icon_verybad_tick, icon_bad_tick, icon_neutral_tick, icon_good_tick, icon_excellent_tick;


        public ViewHolder(View itemView) {
            super(itemView);

            text_title = itemView.findViewById(R.id.text_title);
            text_question = itemView.findViewById(R.id.text_question);
            icon_verybad = itemView.findViewById(R.id.icon_verybad);
            icon_bad = itemView.findViewById(R.id.icon_bad);
            icon_neutral = itemView.findViewById(R.id.icon_neutral);
            icon_good = itemView.findViewById(R.id.icon_good);
            icon_excellent = itemView.findViewById(R.id.icon_excellent);

            icon_verybad_tick = itemView.findViewById(R.id.icon_verybad_tick);
            icon_bad_tick = itemView.findViewById(R.id.icon_bad_tick);
            icon_neutral_tick = itemView.findViewById(R.id.icon_neutral_tick);
            icon_good_tick = itemView.findViewById(R.id.icon_good_tick);
            icon_excellent_tick = itemView.findViewById(R.id.icon_excellent_tick);



            // Only the five face icons are clickable. The tick views are display only.
            icon_verybad.setOnClickListener(this);
            icon_bad.setOnClickListener(this);
            icon_neutral.setOnClickListener(this);
            icon_good.setOnClickListener(this);
            icon_excellent.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // The model is taken at the tapped row's current position so the rating is written to
            // the right item.
            FeedbackExpModel feedbackModel = list.get(getAdapterPosition());

            // Resetting first ensures that only the tapped option stays highlighted.
            resetOptions();

            switch (view.getId()) {
                case R.id.icon_verybad:

                    // Taps use the ic_exp_*_sel drawables, while setRating, which runs on bind,
                    // uses the ic_*_selected ones. The highlighted image for a rating therefore
                    // depends on which path drew it.
                    setOptionStatus(icon_verybad,icon_verybad_tick, R.drawable.ic_exp_vb_sel);
                    feedbackModel.setSelectedRating(1);
                    if (listener != null) {
                        listener.feedbackCallback(getAdapterPosition(), feedbackModel);
                    }
                    break;

                case R.id.icon_bad:

                    setOptionStatus(icon_bad,icon_bad_tick,R.drawable.ic_exp_b_sel);
                    feedbackModel.setSelectedRating(2);
                    if (listener != null) {
                        listener.feedbackCallback(getAdapterPosition(), feedbackModel);
                    }
                    break;

                case R.id.icon_neutral:

                    setOptionStatus(icon_neutral,icon_neutral_tick, R.drawable.ic_exp_n_sel);
                    feedbackModel.setSelectedRating(3);
                    if (listener != null) {
                        listener.feedbackCallback(getAdapterPosition(), feedbackModel);
                    }
                    break;

                case R.id.icon_good:

                    setOptionStatus(icon_good,icon_good_tick,R.drawable.ic_exp_g_sel);
                    feedbackModel.setSelectedRating(4);
                    if (listener != null) {
                        listener.feedbackCallback(getAdapterPosition(), feedbackModel);
                    }
                    break;

                case R.id.icon_excellent:

                    setOptionStatus(icon_excellent,icon_excellent_tick,R.drawable.ic_exp_e_sel);
                    feedbackModel.setSelectedRating(5);
                    if (listener != null) {
                        listener.feedbackCallback(getAdapterPosition(), feedbackModel);
                    }
                    break;

            }
        }

        /**
         * Returns all five options to their plain image at scale 0.75. The ticks become INVISIBLE,
         * which keeps their layout space, so the row does not shift when one appears.
         */
        void resetOptions() {

            icon_verybad.setImageResource(R.drawable.ic_very_bad);
            icon_verybad_tick.setVisibility(View.INVISIBLE);
            icon_verybad.setScaleX(0.75f);
            icon_verybad.setScaleY(0.75f);

            icon_bad.setImageResource(R.drawable.ic_bad);
            icon_bad_tick.setVisibility(View.INVISIBLE);
            icon_bad.setScaleX(0.75f);
            icon_bad.setScaleY(0.75f);

            icon_neutral.setImageResource(R.drawable.ic_neutral);
            icon_neutral_tick.setVisibility(View.INVISIBLE);
            icon_neutral.setScaleX(0.75f);
            icon_neutral.setScaleY(0.75f);

            icon_good.setImageResource(R.drawable.ic_great);
            icon_good_tick.setVisibility(View.INVISIBLE);
            icon_good.setScaleX(0.75f);
            icon_good.setScaleY(0.75f);

            icon_excellent.setImageResource(R.drawable.ic_excellent);
            icon_excellent_tick.setVisibility(View.INVISIBLE);
            icon_excellent.setScaleX(0.75f);
            icon_excellent.setScaleY(0.75f);

        }


        /**
         * Marks one option as chosen by swapping in the given drawable, scaling it to 1.1 and
         * showing its tick. Next to the 0.75 used by resetOptions, the chosen icon is about 1.47
         * times the size of the others (1.1 / 0.75).
         */
        void setOptionStatus(ImageView icon, ImageView tickIcon, int tickStatus) {

            icon.setImageResource(tickStatus);
            icon.setScaleX(1.1f);
            icon.setScaleY(1.1f);
            tickIcon.setVisibility(View.VISIBLE);
        }


        /**
         * Maps a stored rating of 1 to 5 to its option. It assumes resetOptions has already run,
         * because it only highlights and never clears.
         */
        void setRating(FeedbackExpModel feedbackModel) {

            if (feedbackModel.getSelectedRating() == 1) {

                setOptionStatus(icon_verybad,icon_verybad_tick,R.drawable.ic_very_bad_selected);
            } else if (feedbackModel.getSelectedRating() == 2) {

                setOptionStatus(icon_bad,icon_bad_tick,R.drawable.ic_bad_selected);
            } else if (feedbackModel.getSelectedRating() == 3) {

                setOptionStatus(icon_neutral,icon_neutral_tick,R.drawable.ic_neutral_selected);
            } else if (feedbackModel.getSelectedRating() == 4) {

                setOptionStatus(icon_good,icon_good_tick,R.drawable.ic_great_selected);
            } else if (feedbackModel.getSelectedRating() == 5) {

                setOptionStatus(icon_excellent,icon_excellent_tick,R.drawable.ic_excellent_selected);
            }
        }

    }
}
