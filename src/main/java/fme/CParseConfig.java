/*
 * Loads config.properties from beside the class, read as UTF-8, into the static map hconfig,
 * adding to or replacing existing keys.
 */
package fme;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

class CParseConfig {
  static HashMap hconfig = new HashMap();

  static void parse() throws IOException {
    Properties p = new Properties();
    p.load(new InputStreamReader(CParseConfig.class.getResourceAsStream("config.properties"), "UTF-8"));
    hconfig.putAll(p);
  }
}
