/*
 * Generic callback passing one item of type T to its cancelAppointment method.
 */
package com.syberel.healthhub.Interfaces;

public interface AlertDialogCallback<T> {
    void cancelAppointment( T item);
}
