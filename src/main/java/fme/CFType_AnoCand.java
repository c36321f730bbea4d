/*
 * Accepts exactly four digits; the year bounds are static, shared by all instances.
 */
package fme;

class CFType_AnoCand extends CFType {
  static int ano_inicial, ano_final;
  CFType_AnoCand(){ super("\\d{4}"); }
}
