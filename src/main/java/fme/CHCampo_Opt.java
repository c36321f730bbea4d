/*
 * Single-choice field over check boxes in one button group; extract reports the option of the
 * selected box, matched to options by position.
 */
package fme;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

//
// Escolha unica entre varias caixas; dummy fica escolhida quando nenhuma o esta
//
class CHCampo_Opt extends CHCampo {
  String[] options;
  Vector boxes = new Vector();
  ButtonGroup grupo = new ButtonGroup();
  JCheckBox dummy;

  CHCampo_Opt(String _name, CBRegisto _reg){ name = _name; reg = _reg; }

  void setOptions(String... o){ options = o; }

  void addComponent(JCheckBox b){
    boxes.add(b);
    grupo.add(b);
    b.addActionListener(e -> extract());
  }

  void extract(){
    String s = "";
    for(int i=0;i<boxes.size();i++)
      if(((JCheckBox) boxes.get(i)).isSelected()) s = options[i];
    changed(s);
  }

  void setStringValue(String s){
    v = s;
    int i = Arrays.asList(options).indexOf(s);
    // Removing then adding keeps dummy in the group exactly once; an unknown value selects dummy,
    // which clears the visible boxes.
    grupo.remove(dummy);
    grupo.add(dummy);
    (i<0 ? dummy : (JCheckBox) boxes.get(i)).setSelected(true);
  }
}
