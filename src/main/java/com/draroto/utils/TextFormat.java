package com.draroto.utils;

import org.jsoup.helper.StringUtil;

public class TextFormat {
    /**
     * this method will return capital first and rest all lowercase format string
     *
     * @param text String
     * @return String
     */
    public static String toTitleCase(String text) {
        // Blank or null text is returned as given; any exception, such as an empty token from two
        // adjacent spaces hitting charAt(0), also returns the input unchanged.
        try {
            if (!StringUtil.isBlank(text)) {
                String[] arr = text.split(" ");
                StringBuilder sb = new StringBuilder();

                for (String s : arr) {
                    // Example: "hELLO wORLD" becomes "Hello World".
                    sb.append(Character.toUpperCase(s.charAt(0)));
                    if (s.length() > 1)
                        sb.append(s.substring(1).toLowerCase());
                    sb.append(" ");
                }
                return sb.toString().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
