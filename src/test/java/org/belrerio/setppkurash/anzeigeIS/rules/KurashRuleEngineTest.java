/*
 * Checks KurashRuleEngine.determineWinner, whose Result prints as "A:B [reason]" with each
 * athlete's score. The cases cover the chart override in both argument orders, a Khalal win,
 * GIRROM disqualification, the general comparison and refused null arguments.
 */
package org.belrerio.setppkurash.anzeigeIS.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.belrerio.setppkurash.anzeigeIS.rules.KurashRuleEngine.Athlete;
import org.belrerio.setppkurash.anzeigeIS.rules.KurashRuleEngine.Result;
import org.belrerio.setppkurash.anzeigeIS.rules.KurashRuleEngine.Winner;
import org.junit.jupiter.api.Test;

class KurashRuleEngineTest {

    /**
     * Athletes of seven counts; each constant differs from NONE only in the counts its name gives.
     */
    private static final Athlete NONE = new Athlete(0, 0, 0, 0, 0, 0, 0);
    private static final Athlete CHALA = new Athlete(0, 0, 1, 0, 0, 0, 0);
    private static final Athlete YONBOSH = new Athlete(0, 1, 0, 0, 0, 0, 0);
    private static final Athlete YONBOSH_DAKKI = new Athlete(0, 1, 0, 0, 1, 0, 0);

    @Test
    void chartOverrideGivesTheSameWinnerInBothOrders() {
        Result direct = KurashRuleEngine.determineWinner(YONBOSH_DAKKI, CHALA);
        // Swapping the arguments swaps the scores and the winner but keeps the reason.
        Result mirror = KurashRuleEngine.determineWinner(CHALA, YONBOSH_DAKKI);
        assertEquals("0:3 [Chart override: YONBOSH+DAKKI loses to CHALA]", direct.toString());
        assertEquals("3:0 [Chart override: YONBOSH+DAKKI loses to CHALA]", mirror.toString());
        assertEquals(Winner.B, direct.winner());
        assertEquals(Winner.A, mirror.winner());
    }

    @Test
    void twoYonboshBecomeAKhalolWin() {
        // Two in B's second count are expected to win 0:10 by Khalal.
        Result result = KurashRuleEngine.determineWinner(CHALA, new Athlete(0, 2, 0, 0, 0, 0, 0));
        assertEquals("0:10 [B wins by Khalal]", result.toString());
    }

    @Test
    void threePenaltyStepsBecomeGirrom() {
        // Two in the fourth count and one in the fifth make three steps; against a YONBOSH that
        // gives A 10:0.
        Athlete threeSteps = new Athlete(0, 0, 0, 2, 1, 0, 0);
        assertEquals("10:0 [B disqualified by GIRROM]",
                KurashRuleEngine.determineWinner(YONBOSH, threeSteps).toString());
        // With a first and a sixth count, A is disqualified too, and both score 0.
        assertEquals("0:0 [Both disqualified]",
                KurashRuleEngine.determineWinner(new Athlete(1, 0, 0, 0, 0, 1, 0), threeSteps).toString());
        // Two steps against one are no GIRROM; the athlete with fewer wins 0:1.
        assertEquals("0:1 [General comparison]",
                KurashRuleEngine.determineWinner(new Athlete(0, 0, 0, 2, 0, 0, 0), new Athlete(0, 0, 0, 1, 0, 0, 0))
                        .toString());
    }

    @Test
    void generalComparisonScoresTheWinnersBestStat() {
        // The winner scores its best stat: a YONBOSH gives 5, a CHALA 3.
        assertEquals("5:0 [General comparison]", KurashRuleEngine.determineWinner(YONBOSH, YONBOSH_DAKKI).toString());
        assertEquals("0:3 [General comparison]",
                KurashRuleEngine.determineWinner(CHALA, new Athlete(0, 0, 2, 0, 0, 0, 0)).toString());
        assertEquals(Winner.TIE, KurashRuleEngine.determineWinner(NONE, NONE).winner());
    }

    @Test
    void nullAthleteIsRefused() {
        assertThrows(NullPointerException.class, () -> KurashRuleEngine.determineWinner(null, NONE));
        assertThrows(NullPointerException.class, () -> KurashRuleEngine.determineWinner(NONE, null));
    }
}
