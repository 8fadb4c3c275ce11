/*
 * Reset response: a boolean Status, a message, and a list of ResetPassword entries.
 */
package com.syberel.healthhub.Models;

import java.util.List;

public class ResetPasswordModel {
    public boolean Status;
    public String Message;
    public List<ResetPassword> ResetPassword;


}
