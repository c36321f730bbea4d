/*
 * Shared validators; the numeric ones accept e.g. 1500 or 1500.25, not 1500,25 or negatives.
 */
package fme;

class CFLib {
  static CFType_AnoCand VLD_ANO_CAND = new CFType_AnoCand();
  static CFType_Data VLD_DATA = new CFType_Data();
  static CFType VLD_VALOR = new CFType("\\d+(\\.\\d+)?");
  static CFType VLD_VALOR_S = new CFType("\\d+(\\.\\d+)?");
}
