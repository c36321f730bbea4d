/*
 * Free-text area field with no validator, extracted only on focus loss.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo_Text {
  CHCampo_TextArea(String _name, JTextArea _c, CBRegisto _reg){ super(_name, _c, null, _reg); }
}
