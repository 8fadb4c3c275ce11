package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.FeedbackExpModel;

public interface FeedbackExpListener {
     /**
      * pos is the list position of the rated model.
      */
     void feedbackCallback(int pos, FeedbackExpModel feedbackExpModel);
}
