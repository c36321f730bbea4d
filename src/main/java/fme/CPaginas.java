/*
 * Registers the form's pages in three parallel vectors indexed alike, so list position is also the
 * page number used in footers; getPage and getCaption look pages up by tag.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

//
// Paginas do formulario, pela ordem da lista
//
class CPaginas {
  Vector tags = new Vector(), captions = new Vector(), paginas = new Vector();

  void criar(){
    add("Params", "Enquadramento no Aviso de Abertura", new Frame_Params(), null);
    add("Promotor", "Promotor", new Frame_Promotor(), null);
    add("Proj_1", "Dados do Projecto", new Frame_Proj_1(), null);
    add("CaractProj", "Caracterização do Projecto", new Frame_CaractProj(), null);
    add("QInv", "Quadro de Investimento", new Frame_QInv(), null);
    add("Texto1B_1", "Objectivos do Projecto", new Frame_Texto1B_1(), null);
    HashMap qinv = new HashMap();
    qinv.put("validar", "qinv");
    add("Texto1B_2", "Justificação das Despesas da Classe 50", new Frame_Texto1B_1(), qinv);
    add("Criterios", "Critérios de Selecção", new Frame_TextoCriterios(), null);
  }

  /**
   * set_params runs last because the page looks up its own caption by tag, which must already be
   * registered.
   */
  void add(String tag, String caption, Pagina_Base p, HashMap params){
    tags.add(tag);
    captions.add(caption);
    paginas.add(p);
    JInternalFrame f = (JInternalFrame) p;
    ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
    f.setPreferredSize(f.getSize());
    f.setVisible(true);
    p.set_params(tag, params);
  }

  Pagina_Base getPage(String tag){
    int i = tags.indexOf(tag);
    return i<0 ? null : (Pagina_Base) paginas.get(i);
  }

  /**
   * An unknown tag gives index -1, and get then throws.
   */
  String getCaption(String tag){ return (String) captions.get(tags.indexOf(tag)); }
}
