/*
 * Accepts only real calendar dates written yyyy-MM-dd, so e.g. month 13 is rejected.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFType {
  CFType_Data(){ super(null); }

  static Date parse_date(String s){
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    f.setLenient(false);
    // The regex stops parse from accepting trailing text; non-lenient mode rejects impossible days
    // such as a 31st in a 30-day month.
    try{ return s.matches("\\d{4}-\\d\\d-\\d\\d") ? f.parse(s) : null; }
    catch(ParseException e){ return null; }
  }

  boolean aceita(String s){ return parse_date(s)!=null; }
}
