package fme;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

// Tabela que mostra o texto completo de cada celula como tooltip
class JTable_Tip extends JTable {
  private static final long serialVersionUID = 1L;

  public String getToolTipText(MouseEvent e){
    int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    Object v = r<0 || c<0 ? null : getValueAt(r, c);
    return v==null || v.toString().length()==0 ? null : v.toString();
  }
}
