/*
 * Holds the API base URL in a mutable public static field that is shared by the whole process.
 */
package com.pelnonix.schoolinfocore.network;

public class ApiClient {
    // The region's API. AppIconService picks Canadian icons on https://ca.schoolapp.example.
    public static String CURRENT_BASE_URL = "https://us.schoolapp.example";
}
