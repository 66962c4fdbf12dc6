/*
 * Prints the id R holds for each TYPE/NAME argument as eight hex digits, found by reflection, or
 * prints a not-found line.
 */
import com.soltevel.config.R;

// Prints the id that R gives each TYPE/NAME argument, e.g. string/app_name.
public class ResourceIds {
  public static void main(String[] args) {
    for (String arg : args) {
      Integer id = lookup(arg);
      System.out.println(id == null ? arg + ": no such resource" : String.format("%s = 0x%08x", arg, id));
    }
  }

  /**
   * Returns null when there is no slash, when no public nested class of R is named by the text
   * before the slash, or when that class has no public field named by the text after it.
   */
  static Integer lookup(String arg) {
    int slash = arg.indexOf('/');
    if (slash < 0) {
      return null;
    }
    for (Class<?> type : R.class.getClasses()) {
      if (type.getSimpleName().equals(arg.substring(0, slash))) {
        try {
          return type.getField(arg.substring(slash + 1)).getInt(null);
        } catch (ReflectiveOperationException e) {
          return null;
        }
      }
    }
    return null;
  }
}
