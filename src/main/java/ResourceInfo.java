/*
 * Loads a title, author and version number into public static fields once, at class
 * initialization, by reading the first line of a classpath resource and splitting it on colons.
 * The fields stay null or zero if the resource is absent or the line is malformed.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ResourceInfo {

    public static String title;
    public static String author;
    public static int version;

    static {
        // loadFromFile reads the constants table, so that table must be filled first.
        initConstants();
        loadFromFile();
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static int[] constants;

    private static void initConstants() {
        // Slot 0 holds the required field count, 3; slots 1 to 3 hold the indices of title, author
        // and version.
        constants = new int[4];
        constants[0] = 3;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
    }

    private static boolean intsEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Reads the first line of the resource, expected as three colon-separated fields
    public static void loadFromFile() {
        InputStream inputStream = null;
        try {
            inputStream = ResourceInfo.class.getResourceAsStream("x1/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/e/a.txt");
            if (!isNull(inputStream)) {
                Scanner scanner = new Scanner(inputStream);
                String string = null;
                if (isNonZero(scanner.hasNextLine() ? 1 : 0)) {
                    string = scanner.nextLine();
                }
                scanner.close();

                if (isNotNull(string) && !isNonZero(string.trim().isEmpty() ? 1 : 0) && (isNonZero(string.contains(":") ? 1 : 0))) {
                    final String[] split = string.split(":");

                    // Split drops trailing empty strings, so "a:b:" yields two parts and is
                    // skipped.
                    if (intsEqual(split.length, constants[0])) {
                        title = split[constants[1]];
                        author = split[constants[2]];
                        // A non-numeric version throws after title and author are already set; the
                        // catch below only prints it.
                        version = Integer.parseInt(split[constants[3]]);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (isNotNull(inputStream)) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
