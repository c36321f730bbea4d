/*
 * Keeps the investment lines in a two-column table model that it installs on the QInv page's
 * table, and writes each row as a linha element holding classe and descricao.
 */
package fme;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

//
// Classe que gere o Bloco Registo para o Frame_QInv: as linhas do investimento
//
class CBRegisto_QInv extends CBRegisto{

  public String getPagina(){return "QInv";}

  DefaultTableModel modelo = new DefaultTableModel(new String[]{"Classe", "Descrição"}, 0);
  /**
   * Live row vector of the model, so its size follows rows added or removed by the page's buttons;
   * field initializers run before the constructor, so the model exists when it is set.
   */
  Vector dados = modelo.getDataVector();

  CBRegisto_QInv(){
    tag = "QInv";
    Frame_QInv P = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
    if(P==null) return;
    started = true;
    P.getJTable_QInv().setModel(modelo);
  }

  String getColValue(String col, int row){
    // Any column name other than classe reads column 1; null cells become empty.
    Object o = modelo.getValueAt(row, col.equals("classe") ? 0 : 1);
    return o==null ? "" : o.toString().trim();
  }

  void Clear(){ modelo.setRowCount(0); }

  String xml(){
    String s = "<QInv>\n";
    for(int i=0;i<dados.size();i++)
      s += "<linha>\n" + _lib.xml_encode("classe", getColValue("classe",i))
	+ _lib.xml_encode("descricao", getColValue("descricao",i)) + "</linha>\n";
    return s + "</QInv>\n";
  }
}
