/*
 * A yes/no toggle records, in the hosting FeedbackActivity, whether the user agrees to be
 * contacted. Each tap restyles both buttons so that one looks selected, and it passes the choice
 * to the activity through setContact. When the activity is created, the fragment reads isContact
 * back and applies the same styling, so the buttons match the stored value. The host must be a
 * FeedbackActivity, since every path casts getActivity to it.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.R;

public class ContactFeedbackFragment extends Fragment implements View.OnClickListener {

    Button yesBtn, noBtn;

    public ContactFeedbackFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; the fragment takes its state from the host activity rather
     * than from arguments.
     */
    public static ContactFeedbackFragment newInstance() {
        ContactFeedbackFragment fragment = new ContactFeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.contact_feedback_layout, container, false);
        yesBtn = view.findViewById(R.id.buttonYes);
        noBtn = view.findViewById(R.id.buttonNo);

        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);

        return view;
    }

    /**
     * This runs after onCreateView, so both buttons exist when setContactInfo styles them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContactInfo();
    }

    @Override
    public void onClick(View view) {

        // Both buttons share this listener, so the clicked view's id picks the branch; any other
        // id does nothing.
        switch (view.getId()){

            case R.id.buttonYes:
                setContactInfoYes();
                break;
            case R.id.buttonNo:
                setContactInfoNo();
                break;
        }
    }

    private void setContactInfoNo() {

        // The chosen button gets the rounded filled background with white text, and the other gets
        // the unselected background with orange text.
        noBtn.setBackground(getActivity().getDrawable(R.drawable.button_rounded_corner));
        noBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        ((FeedbackActivity)getActivity()).setContact(false);

        yesBtn.setBackground(getActivity().getDrawable(R.drawable.button_unselected));
        yesBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorOrangeGradientB));
    }

    private void setContactInfoYes() {

        ((FeedbackActivity)getActivity()).setContact(true);
        yesBtn.setBackground(getActivity().getDrawable(R.drawable.button_rounded_corner));
        yesBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));

        noBtn.setBackground(getActivity().getDrawable(R.drawable.button_unselected));
        noBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorOrangeGradientB));
    }

    /**
     * A false value from the activity styles No as selected, so one of the two buttons always
     * starts highlighted.
     */
    private void setContactInfo() {

        if(((FeedbackActivity)getActivity()).isContact()) {
            setContactInfoYes();
        } else {
            setContactInfoNo();
        }
    }
}
