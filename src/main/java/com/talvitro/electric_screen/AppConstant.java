/*
 * Declares three public static string constants: an account id, an app id and a hash code.
 */
package com.talvitro.electric_screen;

public class AppConstant {

public static final String account_Id = "YOUR_ACCOUNT_ID";
public static final String app_Id = "YOUR_APP_ID";
public static final String hash_Code = "YOUR_ACCOUNT_HASH_CODE";
}
