/*
 * Shows a scrolling, read-only text panel that records match events and also writes each one to a
 * shared java.util.logging logger backed by rotating files. The constructor registers the panel
 * with the controller, builds the text area and then sets up the logger; update needs both of
 * those, so this order matters. The controller later calls update with an integer event code and a
 * message. A matching branch writes the message to the logger and appends a timestamped line to
 * the text area. For many codes it also passes text back to the controller as event 113.
 */
package org.belrerio.setppkurash.anzeigeIS.components;

import java.awt.GridLayout;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.belrerio.setppkurash.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppkurash.anzeigeIS.constants.MainConstants;
import org.belrerio.setppkurash.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppkurash.anzeigeIS.log.AnzeigeLogFormatter;
import org.belrerio.setppkurash.anzeigeIS.utils.DateUtils;

/**
 * Log area to events tracking
 *
 */
public class LogComponent extends JPanel implements IAnzeigeEventListener {
	
	private static final long serialVersionUID = -3543036327030311388L;
	
	/** Info area component */
	private JTextArea textArea;
	
	/** Logger for message tracking */
	private Logger logger;
	
	/** Controller to manage events */
	private AnzeigeControllerIS controller;
	
	/** Listener group the panel registers in */
	private int mode;
	
	/**
	 * Builds the panel in a fixed order: store the listener group, register with the controller,
	 * then create the text area and the logger. The controller holds a reference to this panel
	 * from the registerPanel call onward, but textArea and logger are only assigned afterwards, so
	 * no event should reach update before this constructor returns.
	 */
	public LogComponent (AnzeigeControllerIS controller, int last) {
		super();
		
		// The argument named last is kept as mode, and mode is read only by registerPanel to pick
		// the controller's listener collection.
		this.mode=last;
		
		this.controller=controller;
		
		registerPanel();
		
		initComponent();
		
		initLogger();
	}
	
	@Override
	public void registerPanel() {
		// Adds this panel to the collection the controller returns for mode. From then on the
		// controller can call update with any code; codes that have no branch there only move the
		// caret.
		controller.getListenersLast(mode).add(this);
	}
	
	public void initComponent() {
		// A 1x1 GridLayout makes the single scroll pane fill the whole panel at any size.
		setLayout(new GridLayout(1, 1));
		
		// Five rows by fifty columns only sets the preferred size; the scroll pane lets the text
		// grow past it.
		textArea = new JTextArea(5, 50);
		textArea.setTabSize(4);
		// Wrapping at word boundaries keeps long event lines inside the visible width, so lines
		// don't have to be scrolled sideways.
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Users cannot type into the area, but append still works from code, so update can keep
		// adding lines.
		textArea.setEditable(false);
		// At this point the area is empty, so the caret sits at 0; update moves it to the end
		// after every event.
		textArea.setCaretPosition(0);
		
		add(new JScrollPane(textArea));
	}
	
	public void initLogger() {
		try {
			// Logger.getLogger returns the same Logger instance for the same name, so every
			// LogComponent in the process shares one logger, and each one adds another FileHandler
			// to it below. The logger is assigned before the handler is created, so it is non-null
			// even if the file cannot be opened.
			logger = Logger.getLogger(LogComponent.class.getName());

			// The pattern is relative to the working directory, the size limit is 1,000,000 bytes,
			// the file count is 10, and append=true keeps earlier content across restarts. Because
			// the count is above one and the pattern has no %g, FileHandler adds the generation
			// after a dot, giving point_panel_kurash.log.0 through .9, which is about 10 MB in
			// all. If the log directory is missing or not writable, the constructor throws
			// IOException.
			FileHandler file = new FileHandler("log/point_panel_kurash.log", 1000000, 10, true);
			logger.addHandler(file);

			// getHandlers returns only the handlers attached to this logger, not its parents', so
			// AnzeigeLogFormatter is set on the file handlers. Records passed up to parent
			// handlers keep their own format. Each run resets the formatter on every attached
			// handler, including those added by earlier instances.
			Handler[] handlers = logger.getHandlers();
		    for(int i = 0; i < handlers.length; i++){
		    	handlers[i].setFormatter(new AnzeigeLogFormatter());
		    }

		} catch (IOException e) {
			// On failure the stack trace goes to standard error and construction carries on. The
			// logger exists without the file handler, so update still works and records reach only
			// the parent handlers.
			e.printStackTrace();
		}
	}
	
	/**
	 * The codes are tested by a run of independent if statements; since no two test the same
	 * value, at most one branch runs per call. msg is joined with string concatenation, so a null
	 * message shows as the text null. An unknown code appends nothing and only moves the caret.
	 */
	@Override
	public void update(int event, String msg){
		// Codes 95, 47, 88, 89, 93, 97, 120, 132, 134, 152 and 153 only log and append. Every
		// other handled code also calls controller.notifyListeners with code 113.
		if (event == 95) {
			logger.info("Next is undo action "+msg);	
			// The logger gets the bare message and leaves layout to its handlers' formatter. The
			// text area line is stamped here with DateUtils.getLogDateFormated() and a literal
			// [INFO] tag, and ends with a newline so each event takes its own line.
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Next is undo action "+msg+"\n");
		}
		if (event == 46) {
			logger.info("Start clock: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Start clock: "+msg+"\n");
			// The forward comes after the append, so listeners reacting to 113 run after this
			// panel has shown the line. update has no branch for 113, so if the controller
			// delivers it back here, only the caret moves and the call does not repeat.
			controller.notifyListeners(113, "Start clock: "+msg);
		}
		if (event == 47) {
			logger.info("Stop clock: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Stop clock: "+msg+"\n");
		}
		if (event == 48) {
			logger.info("Reset clock: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Reset clock: "+msg+"\n");
			controller.notifyListeners(113, "Reset clock: "+msg);
		}
		if (event == 49) {
			// BLUE events use a fixed literal for the side. Add point is 49, remove point is 50
			// and reset points is 53; the AO side uses 51, 52 and 54 below.
			logger.info("BLUE add point: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE add point: "+msg+"\n");
			controller.notifyListeners(113, "BLUE add point: "+msg);
		}
		if (event == 50) {
			logger.info("BLUE remove point: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove point: "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove point: "+msg);
		}
		if (event == 53) {
			logger.info("BLUE reset points: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE reset points: "+msg+"\n");
			// For 53 the forwarded text says "reset point" while the logger and area say "reset
			// points". Each branch builds its logger, area and forwarded strings separately, so a
			// wording change has to be repeated in all three places.
			controller.notifyListeners(113, "BLUE reset point: "+msg);
		}
		if (event == 51) {
			// The AO side's label is read from MainConstants.getAOLabelText() each time it is
			// used, up to three times per event, so a label change between events shows up in the
			// next line.
			logger.info(MainConstants.getAOLabelText()+" add point: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" add point: "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" add point: "+msg);
		}
		if (event == 52) {
			logger.info(MainConstants.getAOLabelText()+" remove point: "+msg);
			// The area line for 52 has no colon after "remove point", unlike its logger and
			// forwarded text.
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove point "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove point: "+msg);
		}
		if (event == 54) {
			logger.info(MainConstants.getAOLabelText()+" reset points: "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" reset points "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" reset point: "+msg);
		}
		
		if (event == 55) {
			// Sanction names come from MainConstants.get1SanctionText() to get5SanctionText(). For
			// BLUE, codes 55, 56, 57, 58 and 155 add sanctions 1, 2, 3, 4 and 5. Codes 63, 64, 65,
			// 66 and 156 remove them in the same order.
			logger.info("BLUE sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 63) {
			logger.info("BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 56) {
			logger.info("BLUE sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 64) {
			logger.info("BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 57) {
			logger.info("BLUE sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 65) {
			logger.info("BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 155) {
			logger.info("BLUE sanction "+MainConstants.get5SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get5SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get5SanctionText()+" "+msg);
		}
		if (event == 156) {
			logger.info("BLUE remove sanction "+MainConstants.get5SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get5SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get5SanctionText()+" "+msg);
		}
		if (event == 58) {
			logger.info("BLUE sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		if (event == 66) {
			logger.info("BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		
		if (event == 59) {
			// Codes 59–62 and 67–70 build exactly the same strings as 55–58 and 63–66. For
			// example, both 55 and 59 produce "BLUE sanction " plus sanction 1's text, so the
			// written line alone does not show which code arrived.
			logger.info("BLUE sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 67) {
			logger.info("BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 60) {
			logger.info("BLUE sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 68) {
			logger.info("BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 61) {
			logger.info("BLUE sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 69) {
			logger.info("BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 62) {
			logger.info("BLUE sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		if (event == 70) {
			logger.info("BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, "BLUE remove sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		
		if (event == 71) {
			// For the AO label, codes 71, 72, 73, 74 and 157 add sanctions 1, 2, 3, 4 and 5. Codes
			// 79, 80, 81, 82 and 158 remove them.
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 79) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 72) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 80) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 73) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 81) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 157) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get5SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get5SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get5SanctionText()+" "+msg);
		}
		if (event == 158) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get5SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get5SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get5SanctionText()+" "+msg);
		}
		if (event == 74) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		if (event == 82) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		
		if (event == 75) {
			// Codes 75–78 and 83–86 build the same strings as 71–74 and 79–82; for example, 75 and
			// 71 both yield the AO label, " sanction " and sanction 1's text.
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 83) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get1SanctionText()+" "+msg);
		}
		if (event == 76) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 84) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get2SanctionText()+" "+msg);
		}
		if (event == 77) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 85) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get3SanctionText()+" "+msg);
		}
		if (event == 78) {
			logger.info(MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		if (event == 86) {
			logger.info(MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg+"\n");
			controller.notifyListeners(113, MainConstants.getAOLabelText()+" remove sanction "+MainConstants.get4SanctionText()+" "+msg);
		}
		
		if (event == 87) {
			logger.info("Reset all "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Reset all "+msg+"\n");
			// 87 is written as "Reset all" followed by msg, but forwarded to the controller as
			// "Reset Point Panel" followed by msg.
			controller.notifyListeners(113, "Reset Point Panel "+msg);
		}
		if (event == 88) {
			logger.info("Time warn! "+msg);
			// Time warnings (88) and out-of-time events (89) are only recorded here, not
			// forwarded.
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Time warn! "+msg+"\n");
		}
		if (event == 89) {
			logger.info("Out of time! "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Out of time! "+msg+"\n");
		}
		if (event == 91) {
			logger.info("Set names "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Set names "+msg+"\n");
			controller.notifyListeners(113, "Set names "+msg);
		}
		if (event == 93) {
			logger.info("Clear names "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Clear names "+msg+"\n");
		}
		if (event == 97) {
			logger.info("Change side AKA -AO " + msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Change side AKA -AO "+msg+"\n");
		}
		if (event == 112) {
			// The logger text reads "Set encho sen", while the area line and the forwarded text
			// read "Set Enchosen".
			logger.info("Set encho sen "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] Set Enchosen "+msg+"\n");
			controller.notifyListeners(113, "Set Enchosen "+msg);
		}
		if (event == 118) {
			logger.info("New round "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] New round "+msg+"\n");
			controller.notifyListeners(113, "New round "+msg);
		}
		if (event == 119) {
			// For 119, msg goes unchanged to the logger, the text area and the controller. Codes
			// 120, 132 and 134 take the same path but are not forwarded.
			logger.info(msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+msg+"\n");
			controller.notifyListeners(113, msg);
		}
		if (event == 120) {
			logger.info(msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+msg+"\n");
		}
		if (event == 132) {
			logger.info(msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+msg+"\n");
		}
		if (event == 134) {
			logger.info(msg);
			textArea.append(DateUtils.getLogDateFormated()+" [INFO] "+msg+"\n");
		}
		if (event == 152) {
			// For 152 and 153 the area line carries [TIME] in place of [INFO]. The logger message
			// itself starts with " [TIME] ", including the leading space, because the logger call
			// has no separate tag.
			logger.info(" [TIME] "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [TIME] "+msg+"\n");
		}
		if (event == 153) {
			logger.info(" [TIME] "+msg);
			textArea.append(DateUtils.getLogDateFormated()+" [TIME] "+msg+"\n");
		}
		
		// This runs on every call, matched or not. Putting the caret at the end makes the
		// enclosing scroll pane follow the newest line. getText copies the whole text each time,
		// so the cost grows with the number of lines kept in the area.
		textArea.setCaretPosition(textArea.getText().length());
	}
}
