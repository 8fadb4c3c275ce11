/*
 * Delivers one selected facility, as a FacilityDetailsModel, to SelectedLocation.
 */
package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.FacilityDetailsModel;

public interface MultipleLocationSelectedCallback<T> {
    void SelectedLocation(FacilityDetailsModel item);
}
