/*
 * Combo filled from a code table: blank at index 0, then the designations, so index i maps to code
 * i-1 and the blank entry gives an empty value.
 */
package fme;

import javax.swing.JComboBox;

class CHCampo_Combo extends CHCampo {
  JComboBox c;
  CTabelas t;

  CHCampo_Combo(String _name, String tabela, JComboBox _c, CBRegisto _reg){
    name = _name; c = _c; reg = _reg;
    t = (CTabelas) CTabelas.tabelas.get(tabela);
    c.addItem("");
    for(Object d : t.designs) c.addItem(d);
    c.addActionListener(e -> extract());
  }

  void extract(){
    int i = c.getSelectedIndex();
    changed(i<=0 ? "" : (String) t.codigos.get(i-1));
  }

  /**
   * An unknown code gives indexOf -1, so index 0, the blank entry, is selected.
   */
  void setStringValue(String s){ v = s; c.setSelectedIndex(t.codigos.indexOf(s)+1); }
}
