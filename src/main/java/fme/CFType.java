/*
 * Validator that accepts a string only if the whole of it matches the regex.
 */
package fme;

class CFType {
  String regex;
  CFType(String _regex){ regex = _regex; }
  boolean aceita(String s){ return s.matches(regex); }
}
