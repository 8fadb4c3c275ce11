/*
 * Shows five face tiles, from very bad to excellent. A tap stores a score from 1 to 5 on the
 * hosting FeedbackActivity and swaps every face image so that only the chosen one uses its
 * _selected drawable. onCreateView finds the views and wires the clicks, and onActivityCreated
 * restores the score the activity already holds. The five setSmilyN methods both store the score
 * and repaint the faces. A stored 0 means nothing was chosen, and then the faces keep the
 * drawables from the layout.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.R;

public class SmiliesFragment extends Fragment implements View.OnClickListener{

    /**
     * Face images, one per tile; every setSmilyN method assigns all five, so no earlier highlight
     * survives a new choice.
     */
    ImageView veryBadImg , badImg , greatImg , goodImg , excellentImg ;

    TextView veryBadTv , badTv , greatTv , goodTv , excellentTv ;

    /**
     * Tile containers whose ids onClick switches on; scores run very bad, bad, good, great,
     * excellent, which is not the order declared here.
     */
    RelativeLayout veryBadRl , badRl , greatRl , goodRl , excellentRl ;


    /**
     * Attaches an empty arguments Bundle; nothing in this class reads it.
     */
    public static SmiliesFragment newInstance() {
        SmiliesFragment fragment = new SmiliesFragment() ;
        Bundle args = new Bundle() ;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.smilies_fragment_layout, container, false);

        // Smiley1
        veryBadRl = view.findViewById(R.id.very_bad_rl) ;
        veryBadImg = view.findViewById(R.id.iconvb);
        veryBadTv = view.findViewById(R.id.textvb);

        // Smiley2
        badRl = view.findViewById(R.id.bad_rl) ;
        badImg = view.findViewById(R.id.icon_bad) ;
        badTv = view.findViewById(R.id.text_bad) ;

        // Smiley3
        goodRl = view.findViewById(R.id.good_rl) ;
        goodImg = view.findViewById(R.id.icon_good) ;
        goodTv = view.findViewById(R.id.text_good) ;

        // Smiley4
        greatRl = view.findViewById(R.id.great_rl) ;
        greatImg = view.findViewById(R.id.icon_great) ;
        greatTv = view.findViewById(R.id.text_great) ;

        // Smiley5
        excellentRl = view.findViewById(R.id.excellent_rl) ;
        excellentImg = view.findViewById(R.id.icon_excellent) ;
        excellentTv = view.findViewById(R.id.text_excellent) ;

        // add clicked listener
        badRl.setOnClickListener(this) ;
        // Each of the five tiles routes to this fragment's onClick; a tile left out here would
        // show but never record a score.
        veryBadRl.setOnClickListener(this);
        greatRl.setOnClickListener(this);
        goodRl.setOnClickListener(this);
        excellentRl.setOnClickListener(this);

        return view ;
    }

    /**
     * Runs after onCreateView, so the image fields are already set when setSelectedSmily repaints
     * them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSelectedSmily();

    }

    /**
     * Maps tile id to score: very_bad_rl 1, bad_rl 2, good_rl 3, great_rl 4, excellent_rl 5. For
     * example, a tap on good_rl stores 3 and shows ic_neutral_selected.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.very_bad_rl:
                setSmily1();
                break ;

            case R.id.bad_rl:
                setSmily2();
                break ;

            case R.id.good_rl:
                setSmily3();
                break ;

            case R.id.great_rl:
                setSmily4();
                break ;

            case R.id.excellent_rl:
                setSmily5();
                break ;

            default:
                break;

        }

    }


    /**
     * Score 1: stores it on the activity, then sets all five images so that only the very bad face
     * uses its _selected drawable. The other setSmilyN methods repeat this with the selected
     * drawable moved to their own face.
     */
    private void setSmily1() {
        ((FeedbackActivity)getActivity()).setSelectedSmily(1);
        veryBadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_bad_selected));
        badImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bad));
        goodImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_neutral));
        greatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_great));
        excellentImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_excellent));

    }


    private void setSmily2() {
        ((FeedbackActivity)getActivity()).setSelectedSmily(2);
        veryBadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_bad));
        badImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bad_selected));
        goodImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_neutral));
        greatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_great));
        excellentImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_excellent));

    }

    /**
     * Score 3 belongs to the good tile, whose plain and selected images are the neutral drawables.
     */
    private void setSmily3() {
        ((FeedbackActivity)getActivity()).setSelectedSmily(3);
        veryBadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_bad));
        badImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bad));
        goodImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_neutral_selected));
        greatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_great));
        excellentImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_excellent));

    }

    private void setSmily4() {
        ((FeedbackActivity)getActivity()).setSelectedSmily(4);
        veryBadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_bad));
        badImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bad));
        goodImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_neutral));
        greatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_great_selected));
        excellentImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_excellent));

    }


    private void setSmily5() {
        ((FeedbackActivity)getActivity()).setSelectedSmily(5);
        veryBadImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_bad));
        badImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bad));
        goodImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_neutral));
        greatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_great));
        excellentImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_excellent_selected));

    }

    /**
     * Restores the activity's stored score. A 0 is skipped up front, so nothing is repainted;
     * values outside 1 to 5 match no case and have the same effect. Calling a setSmilyN method
     * writes the same score back, which leaves it unchanged.
     */
    private void setSelectedSmily() {

        if ( ((FeedbackActivity)getActivity()).getSelectedSmily() != 0){

            switch (((FeedbackActivity)getActivity()).getSelectedSmily()){

                case 1:
                    setSmily1();
                    break ;

                case 2:
                    setSmily2();
                    break;

                case 3:
                    setSmily3();
                    break;

                case 4:
                    setSmily4();
                    break;

                case 5:
                    setSmily5();
                    break;
            }
        }

    }


}
