package com.syberel.healthhub.Interfaces;

/**
 * Interface for Google rating callback from dialog
 * @param <T>
 */
public interface GoogleRatingDialogCallback<T> {
    /**
     * Gets back the item of type T the rating dialog acted on.
     */
    void GoogleRatingCallBack(T item);
}
