package org.belrerio.setppkurash.anzeigeIS.ressource;

import java.util.ResourceBundle;

import org.belrerio.setppkurash.anzeigeIS.beans.AnzeigeMaster;

/**
 * String resolution for the SetPP Kurash application.
 * Falls back to the English bundle, then to the key itself when a translation is missing.
 */
public class AnzeigeResource {

    public static String getResourceString(String name) {
        String retstring = name;
        try {
            // Any exception from the active bundle, not only a missing key, triggers the English
            // lookup; a second failure is swallowed.
            retstring = AnzeigeMaster.getInstance().getResourceBundle().getString(name);
        } catch (Exception e) {
            try {
                retstring = ResourceBundle.getBundle("languages.english_ppkurash").getString(name);
            } catch (Exception ex) {}
        }
        return retstring;
    }	
}
