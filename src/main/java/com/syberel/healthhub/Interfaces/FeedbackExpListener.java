package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.FeedbackExpModel;

public interface FeedbackExpListener {
     /**
      * pos is the list position; the second argument is that one model, not a list.
      */
     void feedbackCallback(int pos, FeedbackExpModel feedbackExpModelList);
}
