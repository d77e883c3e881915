package simply.learn.logic.util;

/**
 * Symbols shown with a quiz score.
 */
public enum Emoticon {
    HAPPY("\uD83D\uDE0A"),
    CELEBRATING("\uD83C\uDF89");

    private final String symbol;

    Emoticon(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
