/*
 * Four movement directions, each with a fixed integer code from 1 to 4; get maps a code back to
 * its constant.
 */
package routeR.enums;

public enum DirectionR {
    UP(1),
    RIGHT(2),
    DOWN(3),
    LEFT(4);

    public final int code;

    DirectionR(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DirectionR get(int code) {
        for (DirectionR type : DirectionR.values()) {
            if (type.code == code) return type;
        }
        // Any other code, such as 0 or 5, yields null rather than throwing.
        return null;
    }
}
