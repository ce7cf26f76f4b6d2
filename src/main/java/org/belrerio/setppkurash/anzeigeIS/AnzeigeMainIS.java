package org.belrerio.setppkurash.anzeigeIS;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.belrerio.setppkurash.anzeigeIS.components.AKAComponent;
import org.belrerio.setppkurash.anzeigeIS.components.AOComponent;
import org.belrerio.setppkurash.anzeigeIS.components.LogComponent;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

/**
 * Starts the display: both score panels and the event log in one window, driven by event codes
 * read from standard input, one "CODE" or "CODE message" a line.
 */
public class AnzeigeMainIS {

    public static void main(String[] args) throws Exception {
        AnzeigePropertiesHelper.loadAnzeigeProps();
        // LogComponent's file handler writes into this folder.
        new File("log").mkdirs();
        AnzeigeControllerIS controller = new AnzeigeControllerIS();
        SwingUtilities.invokeAndWait(() -> {
            JPanel scores = new JPanel(new GridLayout(1, 2));
            scores.add(new AKAComponent(Color.BLACK, 0, controller, true));
            scores.add(new AOComponent(Color.BLACK, 0, controller, true));
            JFrame frame = new JFrame("Kurash");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(scores, BorderLayout.CENTER);
            frame.add(new LogComponent(controller, 0), BorderLayout.SOUTH);
            frame.pack();
            frame.setVisible(true);
        });

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split(" ", 2);
            try {
                int event = Integer.parseInt(parts[0]);
                String message = parts.length > 1 ? parts[1] : "";
                // Sent on the event thread, as the operator controls would send it.
                SwingUtilities.invokeLater(() -> controller.notifyListeners(event, message));
            } catch (NumberFormatException e) {
                System.err.println("Not an event code, skipped: " + line);
            }
        }
    }
}
