/*
 * Rating questions are shown for the feedback service the user picked, and each rating change is
 * written back to the hosting FeedbackActivity. onCreateView builds a fixed catalog of six
 * questions, three per service type. setData is called from outside once a service is chosen; it
 * filters that catalog by the activity's selected service, preloads each question's current rating
 * from the activity, stores the filtered list in the activity and binds it to the list. Rating
 * taps come back through the adapter callback into mapSelection, which sends the value to the
 * activity setter matched by the question's key.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.Adapters.FeedbackExperienceAdapter;
import com.syberel.healthhub.Interfaces.FeedbackExpListener;
import com.syberel.healthhub.Models.FeedbackExpModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;
import java.util.List;

public class ExperienceFragment extends Fragment  {

    private RecyclerView exp_recyclerView;
    /**
     * This is the catalog of all questions; setList replaces it in every onCreateView, so the
     * records are rebuilt with each new view.
     */
    List<FeedbackExpModel> dataList = new ArrayList<>();

    public ExperienceFragment() {
        // Required empty public constructor
    }

    public static ExperienceFragment newInstance() {
        ExperienceFragment fragment = new ExperienceFragment();

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_experience, container, false);
        exp_recyclerView = view.findViewById(R.id.experience_recyclerView);

        // The list is vertical and not reversed.
        exp_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        setList();
        return view;
    }

    /**
     * This only hides the view; the adapter and the activity's selected experience are left as
     * they are.
     */
    public void hideExp() {

        exp_recyclerView.setVisibility(View.GONE);
    }

    /**
     * This must run after onCreateView, since it uses exp_recyclerView and reads the dataList
     * built there.
     */
    public void setData() {
        exp_recyclerView.setVisibility(View.VISIBLE);

        List<FeedbackExpModel> TempdataList = new ArrayList<>();
        // The selected service string must match exactly: "Radiology" and "Lab" keep the records
        // whose type equals that value, and "Both" keeps all six. Any other value leaves the list
        // empty, and since nothing is then bound below, the list keeps its previous adapter.
        switch (((FeedbackActivity)getActivity()).getSelectedService()) {

            case "Radiology":
                for (FeedbackExpModel record : dataList) {

                    if(record.getType().equals("Radiology")) {
                        // The catalog record itself is updated, so a rating picked earlier
                        // reappears when the list is rebuilt; for example, if the activity holds 4
                        // for RADIOLOGY_SERVICE_RATING, the first Radiology row starts at 4.
                        record.setSelectedRating(mapSelectionFromParams(record));
                        TempdataList.add(record);
                    }
                }
                break;

            case "Lab":
                for (FeedbackExpModel record : dataList) {

                    if(record.getType().equals("Lab")) {
                        record.setSelectedRating(mapSelectionFromParams(record));
                        TempdataList.add(record);
                    }
                }
                break;

            case "Both":
                for (FeedbackExpModel record : dataList) {

                    record.setSelectedRating(mapSelectionFromParams(record));
                    TempdataList.add(record);
                }
                break;

        }

        ((FeedbackActivity)getActivity()).setSelectedExperience(TempdataList);
        // Binding is skipped when the list read back from the activity is null or empty.
        if(((FeedbackActivity)getActivity()).getSelectedExperience() != null && ((FeedbackActivity)getActivity()).getSelectedExperience().size() > 0) {

            FeedbackExperienceAdapter adapter = new FeedbackExperienceAdapter(getActivity(), ((FeedbackActivity) getActivity()).getSelectedExperience(), new FeedbackExpListener() {
                @Override
                public void feedbackCallback(int position, FeedbackExpModel model) {
                    // The position is unused; the model's key alone decides which activity field
                    // takes the rating.
                    mapSelection(model);
                }
            });
            exp_recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            exp_recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Keys are compared case-sensitively, and an unknown key changes nothing. Any exception, for
     * instance from a null key, is printed and swallowed.
     */
    void mapSelection(FeedbackExpModel model) {

        try{
            if(model.getKey().equals("LAB_SERVICE_RATING"))
                ((FeedbackActivity)getActivity()).setLab_service_rating(model.getSelectedRating());
            else if(model.getKey().equals("LAB_COURTESY_STAFF_RATING"))
                ((FeedbackActivity)getActivity()).setLab_courtesy_staff_rating(model.getSelectedRating());
            else if(model.getKey().equals("LAB_INFORMATION_PROVIDED_RATING"))
                ((FeedbackActivity)getActivity()).setLab_information_provided_rating(model.getSelectedRating());

            else if(model.getKey().equals("RADIOLOGY_SERVICE_RATING"))
                ((FeedbackActivity)getActivity()).setRadiology_service_rating(model.getSelectedRating());
            else if(model.getKey().equals("RADIOLOGY_COURTESY_STAFF_RATING"))
                ((FeedbackActivity)getActivity()).setRadiology_courtesy_staff_rating(model.getSelectedRating());
            else if(model.getKey().equals("RADIOLOGY_INFORMATION_PROVIDED_RATING"))
                ((FeedbackActivity)getActivity()).setRadiology_information_provided_rating(model.getSelectedRating());


        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * This reverses mapSelection over the same six keys. It returns 0 when the key matches none of
     * them or a lookup throws, so 0 doubles as the no-rating value.
     */
    int mapSelectionFromParams(FeedbackExpModel model) {

        int selectedRating = 0;
        try{
            if(model.getKey().equals("LAB_SERVICE_RATING"))
                selectedRating = ((FeedbackActivity)getActivity()).getLab_service_rating();
            else if(model.getKey().equals("LAB_COURTESY_STAFF_RATING"))
                selectedRating =((FeedbackActivity)getActivity()).getLab_courtesy_staff_rating();
            else if(model.getKey().equals("LAB_INFORMATION_PROVIDED_RATING"))
                selectedRating =((FeedbackActivity)getActivity()).getLab_information_provided_rating();

            else if(model.getKey().equals("RADIOLOGY_SERVICE_RATING"))
                selectedRating =((FeedbackActivity)getActivity()).getRadiology_service_rating();
            else if(model.getKey().equals("RADIOLOGY_COURTESY_STAFF_RATING"))
                selectedRating =((FeedbackActivity)getActivity()).getRadiology_courtesy_staff_rating();
            else if(model.getKey().equals("RADIOLOGY_INFORMATION_PROVIDED_RATING"))
                selectedRating =((FeedbackActivity)getActivity()).getRadiology_information_provided_rating();


        }catch (Exception e){
            e.printStackTrace();
        }

        return selectedRating;
    }

    /**
     * Each service type gets three records. The "Radiology" and "Lab" strings and the six keys
     * here must match the strings that setData and mapSelection compare against.
     */
    void setList(){

        dataList = new ArrayList<>();
        dataList.add(new FeedbackExpModel(1,1,"Radiology","Experience with Radiology","Overall satisfaction with the Radiology", "RADIOLOGY_SERVICE_RATING"));
        dataList.add(new FeedbackExpModel(2,1,"Radiology","","Courtesy of the staff", "RADIOLOGY_COURTESY_STAFF_RATING"));
        dataList.add(new FeedbackExpModel(3,1,"Radiology","","Information provided by the staff", "RADIOLOGY_INFORMATION_PROVIDED_RATING"));


        dataList.add(new FeedbackExpModel(4,2,"Lab","Experience with Lab","Overall satisfaction with the Lab", "LAB_SERVICE_RATING"));
        dataList.add(new FeedbackExpModel(5,2,"Lab","","Courtesy of the staff", "LAB_COURTESY_STAFF_RATING"));
        // This Lab question reuses the LAB_INFORMATION_PROVIDED_RATING key, so its rating is
        // stored in that activity field even though the text is about sample collection.
        dataList.add(new FeedbackExpModel(6,2,"Lab","","Overall Experience with the Sample Collection Process", "LAB_INFORMATION_PROVIDED_RATING"));

    }
}
