/*
 * Sends AKA's add-point event once and checks both ways LogComponent passes it on: as event 113 to
 * a listener and as one formatted line in its log file.
 */
package org.belrerio.setppkurash.anzeigeIS.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.belrerio.setppkurash.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppkurash.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.Test;

class LogComponentTest {

	@Test
	void scoreEventIsWrittenToTheLogFileAndSentOn() throws Exception {
		AnzeigePropertiesHelper.loadAnzeigeProps();
		Path logFile = Path.of("log/point_panel_kurash.log.0");
		Files.createDirectories(logFile.getParent());
		// Deleted first so the file holds only this test's line.
		Files.deleteIfExists(logFile);
		AnzeigeControllerIS controller = new AnzeigeControllerIS();
		// Neither panel is kept in a variable; they take part only through the controller passed
		// in.
		new AKAComponent(Color.BLACK, 0, controller, true);
		new LogComponent(controller, 0);
		List<String> sentOn = new ArrayList<>();
		// Added to a last group, so within one notify it is called after the panels; it keeps only
		// the messages of event 113.
		controller.getListenersLast(1).add(new IAnzeigeEventListener() {
			@Override
			public void registerPanel() {
			}

			@Override
			public void update(int event, String message) {
				if (event == 113) {
					sentOn.add(message);
				}
			}
		});

		controller.notifyListeners(100, "");

		assertEquals(List.of("BLUE add point:  Khalol -> 1"), sentOn);
		String written = Files.readString(logFile);
		// Matches the formatter's shape: date and time, the level in brackets, the message, one
		// line end.
		assertTrue(written.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[INFO\\] BLUE add point:  Khalol -> 1\\R"),
				written);
	}
}
