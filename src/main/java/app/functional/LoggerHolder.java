package app.functional;

import java.util.logging.Logger;

/**
 * Has no members, and its only effect runs once, at class initialization.
 */
public class LoggerHolder {
   // Creates the class logger without keeping a reference to it.
   static {
      Logger.getLogger(LoggerHolder.class.getName());
   }
}
