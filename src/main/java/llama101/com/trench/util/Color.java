/*
 * color turns &-codes like "&a" into § codes; colorUnColor strips both forms for plain comparison.
 */
package llama101.com.trench.util;

public class Color {

    public static String color(String text) {
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }

    public static String colorUnColor(String text) {
        return text.replaceAll("[&\u00a7][0-9a-fk-or]", "");
    }
}
