/*
 * Lets the user pick a rank from 0 to 5 by tapping one of six colored tiles, storing the pick on
 * the hosting FeedbackActivity and marking it on screen. onCreateView looks up the tiles and
 * routes their taps to onClick, which calls the matching setRecommendationN method. Each of those
 * methods saves its number on the activity and repaints all six tiles, so the screen always
 * reflects the last call alone. onActivityCreated reads the saved number back through
 * setRecommendation and reapplies it, so the choice reappears whenever the view is rebuilt. The
 * host must be a FeedbackActivity, or the casts throw ClassCastException.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.R;

/**
 * Implements the click listener itself so that one onClick serves all six tiles.
 */
public class RecommendationFragment extends Fragment implements View.OnClickListener{

    /**
     * Per-tile images; after any setRecommendationN call only the chosen tile's image is VISIBLE
     * and the other five are GONE.
     */
    private ImageView rankZeroImg;
    private ImageView rankOneImg ;
    private ImageView rankTwoImg ;
    private ImageView rankThreeImg ;
    private ImageView rankFourImg ;
    private ImageView rankFiveImg ;

    /**
     * Clickable tile containers; onClick switches on their ids, and their backgrounds switch
     * between a plain drawable and a _selected variant.
     */
    private RelativeLayout rankZeroRl;
    private RelativeLayout rankOneRl ;
    private RelativeLayout rankTwoRl ;
    private RelativeLayout rankThreeRl ;
    private RelativeLayout rankFourRl ;
    private RelativeLayout rankFiveRl ;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments, so creating the
     * fragment needs no parameters.
     */
    public static RecommendationFragment newInstance() {
        RecommendationFragment fragment = new RecommendationFragment() ;
        Bundle args = new Bundle() ;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only looks up views and wires listeners here; applying the saved rank needs the host
     * activity and is left to onActivityCreated.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.recommendation_fragment_layout, container, false);
        // These fields stay null until this runs, so no setRecommendationN method may be called
        // before the view is created.
        rankZeroRl = view.findViewById(R.id.feedback_rank_zero_rl);
        rankZeroImg =  view.findViewById(R.id.feedback_rank_zero_img);

        rankOneRl = view.findViewById(R.id.feedback_rank_one_rl);
        rankOneImg =  view.findViewById(R.id.feedback_rank_one_img);

        rankTwoRl = view.findViewById(R.id.feedback_rank_two_rl);
        rankTwoImg =  view.findViewById(R.id.feedback_rank_two_img);

        rankThreeRl = view.findViewById(R.id.feedback_rank_three_rl);
        rankThreeImg =  view.findViewById(R.id.feedback_rank_three_img);

        rankFiveRl = view.findViewById(R.id.feedback_rank_five_rl);
        rankFiveImg =  view.findViewById(R.id.feedback_rank_five_img);

        rankFourRl = view.findViewById(R.id.feedback_rank_four_rl);
        rankFourImg =  view.findViewById(R.id.feedback_rank_four_img);

        // Every tile routes to this fragment's onClick; a tile without a listener here would show
        // but never record its rank.
        rankOneRl.setOnClickListener(this);
        rankZeroRl.setOnClickListener(this);
        rankTwoRl.setOnClickListener(this);
        rankThreeRl.setOnClickListener(this);
        rankFourRl.setOnClickListener(this);
        rankFiveRl.setOnClickListener(this);

        return view ;
    }


    /**
     * Maps the tapped tile id to its rank; e.g. a tap on feedback_rank_three_rl calls
     * setRecommendation3, which stores 3 and highlights that tile. Any other id falls to default
     * and changes nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.feedback_rank_zero_rl:
                setRecommendation0();
                break;

            case R.id.feedback_rank_one_rl:
                setRecommendation1();
                break;

            case R.id.feedback_rank_two_rl:
                setRecommendation2();
                break;

            case R.id.feedback_rank_three_rl:
                setRecommendation3();
                break;

            case R.id.feedback_rank_four_rl:
                setRecommendation4();
                break;

            case R.id.feedback_rank_five_rl:
                setRecommendation5();
                break;

            default:
                break;
        }

    }


    /**
     * Runs after onCreateView, so the view fields are set and the activity is attached; reapplying
     * the saved rank here brings the highlight back whenever the view is created again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRecommendation();

    }

    /**
     * Rank 0: stores 0 on the activity first, then sets all six backgrounds and all six image
     * visibilities, with tile zero taking its _selected drawable and visible image. The five
     * sibling methods follow the same pattern and differ only in which tile is selected.
     */
    private void setRecommendation0() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(0);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red_selected));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green));
        rankZeroImg.setVisibility(View.VISIBLE);
        rankOneImg.setVisibility(View.GONE);
        rankTwoImg.setVisibility(View.GONE);
        rankThreeImg.setVisibility(View.GONE);
        rankFourImg.setVisibility(View.GONE);
        rankFiveImg.setVisibility(View.GONE);

    }

    /**
     * Rank 1: the same full repaint with tile one selected; tile zero goes back to the plain
     * drawable it uses when it is not chosen.
     */
    private void setRecommendation1() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(1);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange_selected));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green));
        rankZeroImg.setVisibility(View.GONE);
        rankOneImg.setVisibility(View.VISIBLE);
        rankTwoImg.setVisibility(View.GONE);
        rankThreeImg.setVisibility(View.GONE);
        rankFourImg.setVisibility(View.GONE);
        rankFiveImg.setVisibility(View.GONE);
    }

    /**
     * Rank 2: the same full repaint with tile two selected and the other five on their plain
     * drawables.
     */
    private void setRecommendation2() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(2);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange_selected));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green));
        rankZeroImg.setVisibility(View.GONE);
        rankOneImg.setVisibility(View.GONE);
        rankTwoImg.setVisibility(View.VISIBLE);
        rankThreeImg.setVisibility(View.GONE);
        rankFourImg.setVisibility(View.GONE);
        rankFiveImg.setVisibility(View.GONE);
    }


    /**
     * Rank 3: the same full repaint with tile three selected.
     */
    private void setRecommendation3() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(3);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow_selected));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green));
        rankZeroImg.setVisibility(View.GONE);
        rankOneImg.setVisibility(View.GONE);
        rankTwoImg.setVisibility(View.GONE);
        rankThreeImg.setVisibility(View.VISIBLE);
        rankFourImg.setVisibility(View.GONE);
        rankFiveImg.setVisibility(View.GONE);
    }


    /**
     * Rank 4: the same full repaint with tile four selected.
     */
    private void setRecommendation4() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(4);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green_selected));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green));
        rankZeroImg.setVisibility(View.GONE);
        rankOneImg.setVisibility(View.GONE);
        rankTwoImg.setVisibility(View.GONE);
        rankThreeImg.setVisibility(View.GONE);
        rankFourImg.setVisibility(View.VISIBLE);
        rankFiveImg.setVisibility(View.GONE);
    }


    /**
     * Rank 5: the same full repaint with tile five selected.
     */
    private void setRecommendation5() {
        ((FeedbackActivity) getActivity()).setUserRecommendation(5);
        rankZeroRl.setBackground(getActivity().getDrawable(R.drawable.feedback_red));
        rankOneRl.setBackground(getActivity().getDrawable(R.drawable.feedback_orange));
        rankTwoRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_orange));
        rankThreeRl.setBackground(getActivity().getDrawable(R.drawable.feedback_yellow));
        rankFourRl.setBackground(getActivity().getDrawable(R.drawable.feedback_light_green));
        rankFiveRl.setBackground(getActivity().getDrawable(R.drawable.feedback_green_selected));
        rankZeroImg.setVisibility(View.GONE);
        rankOneImg.setVisibility(View.GONE);
        rankTwoImg.setVisibility(View.GONE);
        rankThreeImg.setVisibility(View.GONE);
        rankFourImg.setVisibility(View.GONE);
        rankFiveImg.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the rank saved on the activity. Reaching a setRecommendationN method writes the
     * same value back, which leaves it unchanged. Any value outside 0 to 5 matches no case, so the
     * tiles keep the backgrounds and image visibility that the layout gives them.
     */
    private void setRecommendation(){

        switch (((FeedbackActivity) getActivity()).getUserRecommendation()){
            case 0:
                setRecommendation0();
                break ;
            case 1:
                setRecommendation1();
                break ;
            case 2:
                setRecommendation2();
                break ;
            case 3:
                setRecommendation3();
                break ;
            case 4:
                setRecommendation4();
                break ;
            case 5:
                setRecommendation5();
                break ;
        }

    }

}
