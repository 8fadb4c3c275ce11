/*
 * A checklist of feedback answers is built from a string array, and the checked answers are kept
 * in a list owned by the hosting FeedbackActivity. addQuestions picks the telehealth or
 * clinic-visit array from the activity's getTeleHealth value and inflates one row per entry. Each
 * row gets a click listener that toggles its answer in the shared list and restyles the row.
 * Because that list lives in the activity, rows rebuilt with a new view are restyled from it.
 * Checking "Others" reveals that row's text box, whose text textListener forwards to the activity
 * with setOtherText.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.R;

import java.util.ArrayList;
import java.util.Arrays;

public class QuestionFragment extends Fragment {

    private LinearLayout questionsLayout;

    /**
     * This header text is switched by updateTitle according to the activity's reaction flag.
     */
    private TextView smiliesDesc;

    public QuestionFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are empty; all state comes from the host activity.
     */
    public static QuestionFragment newInstance() {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.question_feedback_layout, container, false);
        questionsLayout = view.findViewById(R.id.questionsLayout);
        smiliesDesc = view.findViewById(R.id.smilies_desc);

        // Rows are built on every view creation, into the freshly inflated questionsLayout, so
        // each view gets one set of rows.
        addQuestions();
        return view;
    }

    /**
     * Callers outside the fragment use this; it touches smiliesDesc, so it only works once the
     * view exists.
     */
    public void updateTitle() {

        if(((FeedbackActivity)getActivity()).isPostiveReaction()) {
            smiliesDesc.setText(getString(R.string.questions_positive_title_text));
        } else {
            smiliesDesc.setText(getString(R.string.questions_negative_title_text));
        }
    }

    private void addQuestions() {


        ArrayList<String> questionsList;
        // Only the value "1", compared ignoring case, selects the telehealth list; anything else,
        // including null, gives the clinic-visit list.
        if("1".equalsIgnoreCase(((FeedbackActivity)getActivity()).getTeleHealth())) {
            questionsList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.feebdack_questions_telehealth)));
        } else {
            questionsList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.feebdack_questions_clinic_visit)));
        }

        for(int i = 0; i < questionsList.size(); i++){

            LayoutInflater inflater = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE));
            // With a null parent, the row root's layout attributes are not applied; addView below
            // gives the row default parameters from questionsLayout.
            View rowView = inflater.inflate(R.layout.feedback_answer_selector_layout, null);

            ImageView answerCheckmark = rowView.findViewById(R.id.answerCheckmark);
            TextView answerText = rowView.findViewById(R.id.answerText);
            LinearLayout answerLayout = rowView.findViewById(R.id.answerLayout);
            RelativeLayout fullAnswerLayout = rowView.findViewById(R.id.fullAnswerLayout);

            // Every view in the row is tagged with the answer text, and the click handler reads
            // the answer back from the tag of the view it was clicked on.
            answerLayout.setTag(questionsList.get(i));
            answerText.setTag(questionsList.get(i));
            answerCheckmark.setTag(questionsList.get(i));
            answerText.setText(questionsList.get(i));

            fullAnswerLayout.setTag(questionsList.get(i));
            // Each row has its own text box; only the "Others" row shows it.
            final EditText otherDetails = rowView.findViewById(R.id.otherDetails);

            // A tap toggles membership: a checked answer is removed and the row returns to the
            // plain look, while an unchecked one is added and highlighted. The contains check
            // matches the exact string, whereas the restore loop below ignores case.
            fullAnswerLayout.setOnClickListener(view -> {
                String answer = (String) view.getTag();
                if(getAnswerArray().contains(answer)) {
                    otherDetails.setVisibility(View.GONE);
                    // Unchecking "Others" also clears the stored free text, so text from a
                    // deselected "Others" is not kept.
                    if("Others".equalsIgnoreCase(answer)) {
                        ((FeedbackActivity)getActivity()).setOtherText("");
                    }
                    answerCheckmark.setBackground(getActivity().getDrawable(R.drawable.white_stroke));
                    answerCheckmark.setImageDrawable(null);
                    answerLayout.setBackground(getActivity().getDrawable(R.drawable.transparent_bg));
                    answerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
                    // This removes by value, so the first equal string in the shared list is the
                    // one removed.
                    getAnswerArray().remove(answer);
                } else {
                    // "Others" shows the free-text field, empty, and starts forwarding typed
                    // text. Any other answer hides its row's field and keeps the other text.
                    if("Others".equalsIgnoreCase(answer)) {
                        otherDetails.setVisibility(View.VISIBLE);
                        otherDetails.requestFocus();
                        otherDetails.addTextChangedListener(textListener);
                        otherDetails.setText("");
                        ((FeedbackActivity)getActivity()).setOtherText("");
                    } else {
                        otherDetails.setVisibility(View.GONE);
                    }
                    answerCheckmark.setBackground(getActivity().getDrawable(R.drawable.white_stroke_selected));
                    answerCheckmark.setImageDrawable(getActivity().getDrawable(R.drawable.ic_check_green));
                    answerLayout.setBackground(getActivity().getDrawable(R.drawable.feedback_selected_bg));
                    answerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                    getAnswerArray().add(answer);
                }
            });

            // This restores the checked look for answers already in the shared list, for example
            // after the view is rebuilt. A row whose text matches an entry, ignoring case, gets
            // the same styling that a click would apply.
            if(!getAnswerArray().isEmpty()) {
                for (int j = 0; j < getAnswerArray().size(); j++) {
                    if (getAnswerArray().get(j).equalsIgnoreCase(questionsList.get(i))) {
                        if("Others".equalsIgnoreCase(questionsList.get(i))) {
                            otherDetails.setVisibility(View.VISIBLE);
                            otherDetails.requestFocus();
                            otherDetails.addTextChangedListener(textListener);
                        } else {
                            otherDetails.setVisibility(View.GONE);
                        }
                        // Restoring clears the field and the stored other text; the field's saved
                        // state then puts the typed text back, and the listener stores it again.
                        otherDetails.setText("");
                        ((FeedbackActivity)getActivity()).setOtherText("");
                        answerCheckmark.setBackground(getActivity().getDrawable(R.drawable.white_stroke_selected));
                        answerCheckmark.setImageDrawable(getActivity().getDrawable(R.drawable.ic_check_green));
                        answerLayout.setBackground(getActivity().getDrawable(R.drawable.feedback_selected_bg));
                        answerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                    }
                }
            }

            // Rows are appended in array order.
            questionsLayout.addView(rowView);
        }
    }

    /**
     * The text is forwarded as it stands, so deleting it all clears the stored value.
     */
    private TextWatcher textListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // This fires on every edit, including the setText("") calls in addQuestions once the
        // listener is attached.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            ((FeedbackActivity)getActivity()).setOtherText(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Every access goes through the activity, so the list outlives this fragment's views; the host
     * must be a FeedbackActivity.
     */
    private ArrayList<String> getAnswerArray() {
        return ((FeedbackActivity)getActivity()).getAnswerArray();
    }
}
