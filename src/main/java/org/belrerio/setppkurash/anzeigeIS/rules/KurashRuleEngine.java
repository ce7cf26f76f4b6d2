/*
 * Decides the result of a Kurash bout from two athletes' counts of scores and penalties, returning
 * points for each side and a reason text. determineWinner first normalizes each Athlete: two
 * yonbosh become a khalol, three penalty steps become a girrom, and girrom or khalol wipe out
 * lower counts. It then looks the pair up in a fixed chart of exact states, and only when no entry
 * matches does it fall through to the girrom rules, the khalol rules and a stat-by-stat
 * comparison. Athlete and Result are immutable value holders, every helper is static with no
 * shared state, and main runs sample pairings through printMatch.
 */
package org.belrerio.setppkurash.anzeigeIS.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KurashRuleEngine {

    public enum Winner {
        A,
        B,
        TIE
    }

    /**
     * Holds the counts for one athlete in each category. The constructor clamps every count except
     * lastscore to at least zero, so negative input is read as none. normalize rebuilds athletes
     * with lastscore 0, and no rule in this class reads it.
     */
    public static final class Athlete {
        private final int khalol;
        private final int yonbosh;
        private final int chala;
        private final int tanbekh;
        private final int dakki;
        private final int girrom;

        private final int lastscore;

        public Athlete(int khalol,
                       int yonbosh,
                       int chala,
                       int tanbekh,
                       int dakki,
                       int girrom,
                       int lastscore) {
            this.khalol = Math.max(0, khalol);
            this.yonbosh = Math.max(0, yonbosh);
            this.chala = Math.max(0, chala);
            this.tanbekh = Math.max(0, tanbekh);
            this.dakki = Math.max(0, dakki);
            this.girrom = Math.max(0, girrom);

            this.lastscore = lastscore;
        }

        public int getKhalol() { return khalol; }
        public int getYonbosh() { return yonbosh; }
        public int getChala() { return chala; }
        public int getTanbekh() { return tanbekh; }
        public int getDakki() { return dakki; }
        public int getGirrom() { return girrom; }

        public int getLastscore() { return lastscore; }

        @Override
        public String toString() {
            return "Athlete{" +
                    "Khalal=" + khalol +
                    ", yonbosh=" + yonbosh +
                    ", chala=" + chala +
                    ", tanbekh=" + tanbekh +
                    ", dakki=" + dakki +
                    ", girrom=" + girrom +
                    ", lastscore=" + lastscore +
                    '}';
        }
    }

    /**
     * Every result the engine builds gives points to one side only, such as 10:0 or 0:3, or gives
     * 0:0 for ties and double disqualification.
     */
    public static final class Result {
        private final int aPoints;
        private final int bPoints;
        private final String reason;

        public Result(int aPoints, int bPoints, String reason) {
            this.aPoints = aPoints;
            this.bPoints = bPoints;
            this.reason = reason;
        }

        public int getAPoints() { return aPoints; }
        public int getBPoints() { return bPoints; }
        public String getReason() { return reason; }

        /**
         * The winner follows the points alone: 0:3 gives B, and 0:0 gives TIE even when the reason
         * is "Both disqualified".
         */
        public Winner winner() {
            if (aPoints > bPoints) return Winner.A;
            if (bPoints > aPoints) return Winner.B;
            return Winner.TIE;
        }

        @Override
        public String toString() {
            return aPoints + ":" + bPoints + " [" + reason + "]";
        }
    }

    // =========================================================
    // MAIN ENTRY
    // =========================================================

    public static Result determineWinner(Athlete athleteA, Athlete athleteB) {
        // A null athlete fails here with a NullPointerException carrying this message, before any
        // normalization runs.
        Objects.requireNonNull(athleteA, "athlete A must not be null");
        Objects.requireNonNull(athleteB, "athlete B must not be null");

        // All later rules see only normalized athletes. After this step girrom and khalol are each
        // 0 or 1, and a girrom athlete has no other counts.
        Athlete na = normalize(athleteA);
        Athlete nb = normalize(athleteB);

        // Exact chart results are checked before the girrom/khalol/comparison rules.
        Result exact = exactResult(na, nb);
        // Chart keys are built only from yonbosh, chala, tanbekh and dakki. A pair where either
        // side is keyed GIRROM or KHALOL therefore never matches and always continues to the rules
        // below.
        if (exact != null) {
            return exact;
        }

        // 1) Two GIRROM -> Tie
        if (na.getGirrom() > 0 && nb.getGirrom() > 0) {
            return new Result(0, 0, "Both disqualified");
        }

        // 2) One GIRROM -> other wins by GIRROM
        if (na.getGirrom() > 0 && nb.getGirrom() == 0) {
            return new Result(0, 10, "A disqualified by GIRROM");
        }

        if (nb.getGirrom() > 0 && na.getGirrom() == 0) {
            return new Result(10, 0, "B disqualified by GIRROM");
        }

        // 3) No KHALOL / no GIRROM -> general comparison by stat rules
        if (na.getKhalol() <= 0 && nb.getKhalol() <= 0) {
            // Girrom and khalol have been ruled out for both sides at this point. compareAthletes
            // returns a positive value when A ranks higher, and only the winner gets points, taken
            // from generalScore of the winner alone. Example: 3 chala against 4 chala gives cmp <
            // 0 and a 0:3 result.
            int cmp = compareAthletes(na, nb);

            if (cmp > 0) {
                return new Result(generalScore(na), 0, "General comparison");
            }
            if (cmp < 0) {
                return new Result(0, generalScore(nb), "General comparison");
            }
            // Reached when yonbosh, chala, dakki and tanbekh are all equal, for example two empty
            // athletes, since no chart entry pairs "0" with "0".
            return new Result(0, 0,  "Tie");
        }

        // 4) Exactly one KHALOL -> direct win
        if (na.getKhalol() > 0 && nb.getKhalol() == 0) {
            // Reached only when exactly one side holds a normalized khalol; the opponent's yonbosh
            // or chala do not reduce the 10 points.
            return new Result(10, 0, "A wins by Khalol");
        }
        if (nb.getKhalol() > 0 && na.getKhalol() == 0) {
            return new Result(0, 10, "B wins by Khalal");
        }

        // 5) Both KHALOL -> Tie
        return new Result(0, 0, "Both have Khalal");
    }

    // =========================================================
    // NORMALIZATION
    // =========================================================

    private static Athlete normalize(Athlete x) {
        // Reads the already clamped counts into locals and always returns a new Athlete, leaving
        // the caller's immutable object as it was.
        int khalol = x.getKhalol();
        int yonbosh = x.getYonbosh();
        int chala = x.getChala();
        int tanbekh = x.getTanbekh();
        int dakki = x.getDakki();
        int girrom = x.getGirrom();

        // 1. 2 yonbosh = 1 khalol
        if (yonbosh >= 2) {
            // Any count of two or more becomes exactly one extra khalol with yonbosh cleared. For
            // example, yonbosh 3 gives khalol +1 and yonbosh 0, with no leftover yonbosh of 1.
            khalol += 1;
            yonbosh = 0;
        }

        // 2. 3 penalty steps (tanbekh + dakki + girrom) = 1 girrom
        int totalPenaltySteps = tanbekh + dakki + girrom;
        // Tanbekh, dakki and girrom each count as one step. For example, tanbekh 1, dakki 1 and
        // girrom 1 sum to 3 and become a girrom, while tanbekh 2 alone sums to 2 and is kept.
        if (totalPenaltySteps >= 3) {
            girrom = 1;
            tanbekh = 0;
            dakki = 0;
        }

        // 3. girrom normalizes everything
        if (girrom > 0) {
            // Girrom outranks everything else, so khalol, yonbosh, chala and the penalties are all
            // dropped.
            return new Athlete(0, 0, 0, 0, 0, 1, 0);
        }

        // 4. khalol normalizes penalties to 1 + optional tanbekh + optional dakki
        if (khalol > 0) {
            // Khalol collapses to 1 and drops yonbosh and chala but keeps tanbekh and dakki. Those
            // two sum to at most 2 here, because three steps would already have become a girrom.
            return new Athlete(1, 0, 0, tanbekh, dakki, 0, 0);
        }

        // 5. pure normal state
        return new Athlete(0, yonbosh, chala, tanbekh, dakki, 0, 0);
    }

    // =========================================================
    // EXACT CHART OVERRIDES
    // Only exact states explicitly listed in the chart are handled here;
    // both orders are looked up so the result is symmetric.
    // =========================================================

    private static Result exactResult(Athlete a, Athlete b) {
        // Describes each normalized athlete as text so it can be matched against the chart; for
        // example, chala 1 with dakki 1 becomes "CHALA+DAKKI".
        String ak = chartKey(a);
        String bk = chartKey(b);

        Result direct = chartOverride(ak, bk);
        if (direct != null) return direct;

        // On a hit in swapped order, the points are swapped back so they line up with A and B as
        // passed in. The reason text is kept as written for the swapped order.
        Result reversed = chartOverride(bk, ak);
        if (reversed != null) {
            return new Result(reversed.getBPoints(), reversed.getAPoints(), reversed.getReason());
        }

        return null; // if not explicitly listed in the chart -> go deeper to comparison rules
    }

    /**
     * Pure lookup on the two key strings, where left is the athlete whose points come first in the
     * returned Result. Keys must match exactly, including the order of their parts. "DAKKI+CHALA"
     * can never occur, because chartKey always puts CHALA before DAKKI.
     */
    private static Result chartOverride(String left, String right) {
        // Row: Yonbosh and Dakki
        if (left.equals("YONBOSH+DAKKI") && right.equals("CHALA")) {
            // Overrides the general comparison: compareAthletes alone would rank the yonbosh side
            // higher, but here it loses 0:3.
            return new Result(0, 3, "Chart override: YONBOSH+DAKKI loses to CHALA");
        }
        if (left.equals("YONBOSH+TANBEKH") && right.equals("CHALA")) {
            return new Result(5, 0, "Chart override: YONBOSH+TANBEKH beats CHALA");
        }
        if (left.equals("CHALA+TANBEKH") && right.equals("CHALA")) {
            return new Result(0, 3, "Chart override: CHALA+TANBEKH loses to CHALA");
        }
        if (left.equals("YONBOSH+DAKKI") && right.equals("0")) {
            return new Result(1, 0, "Chart override: YONBOSH+DAKKI beats 0");
        }
        if (left.equals("CHALA+TANBEKH") && right.equals("0")) {
            return new Result(1, 0, "Chart override: CHALA+TANBEKH beats 0");
        }

        // Row: Chala and dakki
        if (left.equals("CHALA+DAKKI") && right.equals("CHALA")) {
            // Example traced from main: chala 1 with dakki 1 against chala 1 gives the keys
            // CHALA+DAKKI and CHALA and ends here at 0:5.
            return new Result(0, 5, "Chart override: CHALA+DAKKI loses to CHALA");
        }
        if (left.equals("DAKKI") && right.equals("TANBEKH")) {
            return new Result(0, 5, "Chart override: TANBEKH beats DAKKI");
        }
        if (left.equals("CHALA+DAKKI") && right.equals("0")) {
            return new Result(0, 5, "Chart override: CHALA+DAKKI loses to 0");
        }
        if (left.equals("YONBOSH") && right.equals("DAKKI")) {
            // Awards 10 points, where generalScore would give a yonbosh winner only 5.
            return new Result(10, 0, "Chart override: YONBOSH beats DAKKI");
        }

        // =========================================================
        // Row: Chala and 0 (mirror rules)
        // =========================================================

        // CHALA vs YONBOSH+DAKKI  -> 3:0 (ya'ni CHALA yutadi)
        if (left.equals("CHALA") && right.equals("YONBOSH+DAKKI")) {
            return new Result(3, 0, "Chart override: YONBOSH+DAKKI loses to CHALA");
        }

        // CHALA vs YONBOSH+TANBEKH -> 0:5 (ya'ni YONBOSH+TANBEKH yutadi)
        if (left.equals("CHALA") && right.equals("YONBOSH+TANBEKH")) {
            return new Result(0, 5, "Chart override: YONBOSH+TANBEKH beats CHALA");
        }

        // CHALA vs CHALA+TANBEKH -> 3:0 (CHALA yutadi)
        if (left.equals("CHALA") && right.equals("CHALA+TANBEKH")) {
            return new Result(3, 0, "Chart override: CHALA+TANBEKH loses to CHALA");
        }

        // =========================================================
        // Row: 0 vs others (mirror rules)
        // =========================================================

        // 0 vs YONBOSH+DAKKI -> 0:1 (ya'ni YONBOSH+DAKKI yutadi)
        if (left.equals("0") && right.equals("YONBOSH+DAKKI")) {
            return new Result(0, 1, "Chart override: YONBOSH+DAKKI beats 0");
        }

        // 0 vs CHALA+TANBEKH -> 0:1 (ya'ni CHALA+TANBEKH yutadi)
        if (left.equals("0") && right.equals("CHALA+TANBEKH")) {
            return new Result(0, 1, "Chart override: CHALA+TANBEKH beats 0");
        }

        // =========================================================
        // Row: Chala vs Dakki (mirror rules)
        // =========================================================

        // CHALA vs CHALA+DAKKI -> 5:0 (ya'ni CHALA yutadi)
        if (left.equals("CHALA") && right.equals("CHALA+DAKKI")) {
            return new Result(5, 0, "Chart override: CHALA+DAKKI loses to CHALA");
        }

        // TANBEKH vs DAKKI -> 5:0 (ya'ni TANBEKH yutadi)
        if (left.equals("TANBEKH") && right.equals("DAKKI")) {
            return new Result(5, 0, "Chart override: TANBEKH beats DAKKI");
        }

        // 0 vs CHALA+DAKKI -> 5:0 (ya'ni 0 yutadi)
        if (left.equals("0") && right.equals("CHALA+DAKKI")) {
            return new Result(5, 0, "Chart override: CHALA+DAKKI loses to 0");
        }

        // =========================================================
        // Row: Dakki vs Yonbosh (mirror rules)
        // =========================================================

        // DAKKI vs YONBOSH -> 0:10 (ya'ni YONBOSH yutadi)
        if (left.equals("DAKKI") && right.equals("YONBOSH")) {
            return new Result(0, 10, "Chart override: YONBOSH beats DAKKI");
        }

        // No entry matches, which covers every GIRROM, KHALOL or CHALA*n key and any pair of
        // identical keys.
        return null;
    }

    /**
     * Girrom and khalol short-circuit to a single word, so their other counts never appear in the
     * key. Otherwise each count adds that many parts in the fixed order YONBOSH, CHALA, TANBEKH,
     * DAKKI; for example, chala 2 with tanbekh 1 gives "CHALA+CHALA+TANBEKH".
     */
    private static String chartKey(Athlete x) {
        if (x.getGirrom() > 0) return "GIRROM";
        if (x.getKhalol() > 0) return "KHALOL";

        List<String> parts = new ArrayList<>();

        for (int i = 0; i < x.getYonbosh(); i++) parts.add("YONBOSH");
        for (int i = 0; i < x.getChala(); i++) parts.add("CHALA");
        for (int i = 0; i < x.getTanbekh(); i++) parts.add("TANBEKH");
        for (int i = 0; i < x.getDakki(); i++) parts.add("DAKKI");

        // An athlete with no counts at all is keyed "0", the form the chart uses for an empty
        // side.
        if (parts.isEmpty()) return "0";

        long chalaCount = parts.stream().filter("CHALA"::equals).count();
        // Only an athlete whose parts are all chala, three or more of them, is compressed; for
        // example, chala 3 gives "CHALA*3". Chala 2 stays "CHALA+CHALA", and chala 3 alongside any
        // other count is joined in full.
        if (chalaCount == parts.size() && chalaCount >= 3) {
            return "CHALA*" + chalaCount;
        }

        return String.join("+", parts);
    }

    // =========================================================
    // GENERAL COMPARISON
    // Stat rules after separating KHALOL cases
    // =========================================================

    private static int compareAthletes(Athlete a, Athlete b) {
        // 1. Yonbosh
        if (a.getYonbosh() != b.getYonbosh()) {
            // The categories are tried in a fixed order and the first difference decides, so one
            // yonbosh outweighs any number of chala. For yonbosh and chala, more is better.
            return Integer.compare(a.getYonbosh(), b.getYonbosh());
        }

        // 2. Chala
        if (a.getChala() != b.getChala()) {
            return Integer.compare(a.getChala(), b.getChala());
        }

        // 3. Dakki: fewer is better
        if (a.getDakki() != b.getDakki()) {
            // The arguments are swapped so that fewer dakki gives a positive result for A; for
            // example, A with dakki 0 against B with dakki 1 gives 1.
            return Integer.compare(b.getDakki(), a.getDakki());
        }

        // 4. Tanbekh: fewer is better
        if (a.getTanbekh() != b.getTanbekh()) {
            return Integer.compare(b.getTanbekh(), a.getTanbekh());
        }

        // Khalol and girrom are not compared here, because determineWinner has settled those cases
        // before it calls this method.
        return 0;
    }

    /**
     * Points depend only on the winner's highest category, checked from the top: 10 for khalol, 5
     * for yonbosh, 3 for chala, 1 for any tanbekh or dakki, and otherwise 0. Categories are not
     * added up, so yonbosh 1 with chala 2 scores 5.
     */
    private static int generalScore(Athlete x) {
        if (x.getGirrom() > 0) return 0;
        if (x.getKhalol() > 0) return 10;
        if (x.getYonbosh() > 0) return 5;
        if (x.getChala() > 0) return 3;
        if (x.getTanbekh() > 0 || x.getDakki() > 0) return 1;
        return 0;
    }

    // =========================================================
    // DEMO
    // =========================================================

    public static void main(String[] args) {
        // Matches the chart entry for YONBOSH+DAKKI against CHALA and prints 0:3 with winner=B.
        printMatch(
                "YONBOSH+DAKKI vs CHALA",
                new Athlete(0, 1, 0, 0, 1, 0, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );

        printMatch(
                "YONBOSH+TANBEKH vs CHALA",
                new Athlete(0, 1, 0, 1, 0, 0, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );

        printMatch(
                "CHALA+TANBEKH vs CHALA",
                new Athlete(0, 0, 1, 1, 0, 0, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );

        printMatch(
                "YONBOSH+DAKKI vs 0",
                new Athlete(0, 1, 0, 0, 1, 0, 0),
                new Athlete(0, 0, 0, 0, 0, 0, 0)
        );

        printMatch(
                "CHALA+TANBEKH vs 0",
                new Athlete(0, 0, 1, 1, 0, 0, 0),
                new Athlete(0, 0, 0, 0, 0, 0, 0)
        );

        printMatch(
                "DAKKI+CHALA vs CHALA",
                new Athlete(0, 0, 1, 0, 1, 0, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );

        // No chart entry matches CHALA*3 against CHALA*4, so this pairing goes to compareAthletes
        // and prints 0:3 from the general comparison.
        printMatch(
                "3 CHALA vs 4 CHALA",
                new Athlete(0, 0, 3, 0, 0, 0, 0),
                new Athlete(0, 0, 4, 0, 0, 0, 0)
        );

        printMatch(
                "DAKKI vs TANBEKH",
                new Athlete(0, 0, 0, 0, 1, 0, 0),
                new Athlete(0, 0, 0, 1, 0, 0, 0)
        );

        printMatch(
                "DAKKI+CHALA vs 0",
                new Athlete(0, 0, 1, 0, 1, 0, 0),
                new Athlete(0, 0, 0, 0, 0, 0, 0)
        );

        printMatch(
                "YONBOSH vs DAKKI",
                new Athlete(0, 1, 0, 0, 0, 0, 0),
                new Athlete(0, 0, 0, 0, 1, 0, 0)
        );

        // Normalization example: 2 yonbosh = 1 khalol
        printMatch(
                "Two Yonbosh => Khalol",
                new Athlete(0, 2, 0, 0, 0, 0, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );

        // Normalization example: 3 penalty steps = 1 girrom
        printMatch(
                "Third penalty => Girrom",
                new Athlete(0, 0, 0, 1, 1, 1, 0),
                new Athlete(0, 0, 1, 0, 0, 0, 0)
        );
    }

    /**
     * Prints the name, then Result.toString in the form "a:b [reason]", then the Winner value.
     */
    private static void printMatch(String name, Athlete athleteA, Athlete athleteB) {
        Result r = determineWinner(athleteA, athleteB);
        System.out.println(name + " -> " + r + " winner=" + r.winner());
    }
}
