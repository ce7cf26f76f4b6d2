/*
 * Checks text lookup: a known key reads from the loaded language's bundle, an unknown key comes
 * back as itself, and after switching to klingon sanction1 is expected to read Tanbekh.
 */
package org.belrerio.setppkurash.anzeigeIS.ressource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.belrerio.setppkurash.anzeigeIS.constants.MainConstants;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnzeigeResourceTest {

    /**
     * Reloads the settings file, undoing the language change.
     */
    @AfterEach
    void restoreSettings() {
        AnzeigePropertiesHelper.loadAnzeigeProps();
    }

    @Test
    void stringsComeFromTheLanguageBundleOrFallBack() {
        AnzeigePropertiesHelper.loadAnzeigeProps();
        assertEquals("GREEN", MainConstants.getAOLabelText());
        assertEquals("no.such.key", AnzeigeResource.getResourceString("no.such.key"));
        AnzeigePropertiesHelper.setLanguage("klingon");
        assertEquals("Tanbekh", MainConstants.get1SanctionText());
    }
}
