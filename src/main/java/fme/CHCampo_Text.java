/*
 * Text field whose value is taken on focus loss and, for single-line fields, on Enter, checked
 * against an optional validator.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

class CHCampo_Text extends CHCampo {
  JTextComponent c;
  CFType tipo;

  CHCampo_Text(String _name, JTextComponent _c, CFType _tipo, CBRegisto _reg){
    name = _name; c = _c; tipo = _tipo; reg = _reg;
    c.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e){ extract(); }
    });
    if(c instanceof JTextField) ((JTextField) c).addActionListener(e -> extract());
  }

  void extract(){
    String s = c.getText().trim();
    // Rejected non-empty text reverts to the last accepted value, e.g. 12,5 under VLD_VALOR
    // restores the old text; empty text is always accepted.
    if(s.length()>0 && tipo!=null && !tipo.aceita(s)) c.setText(v);
    else changed(s);
  }

  void setStringValue(String s){ v = s; c.setText(s); }
}
