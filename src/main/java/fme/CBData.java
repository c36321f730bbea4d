/*
 * Holds every data block of the form in page order: criar builds them into Registos and keeps
 * static handles to the first six, getByTag finds one by tag, and xml joins all blocks into one
 * document. criar needs fmeFrame.Paginas built first, since the block constructors look up their
 * pages and captions.
 */
package fme;

import java.util.Vector;

//
// Blocos de dados do formulario, pela ordem das paginas
//
class CBData {
  static CBRegisto_Params Params;
  static CBRegisto_Promotor Promotor;
  static CBRegisto_DadosProjecto DadosProjecto;
  static CBRegisto_Tipologia Tipologia;
  static CBRegisto_CaractProj CaractProj;
  static CBRegisto_QInv QInv;
  static Vector Registos = new Vector();

  static void criar(){
    // Clearing first lets criar run again without leaving duplicate blocks.
    Registos.clear();
    Registos.add(Params = new CBRegisto_Params());
    Registos.add(Promotor = new CBRegisto_Promotor());
    Registos.add(DadosProjecto = new CBRegisto_DadosProjecto());
    Registos.add(Tipologia = new CBRegisto_Tipologia());
    Registos.add(CaractProj = new CBRegisto_CaractProj());
    Registos.add(QInv = new CBRegisto_QInv());
    for(String t : new String[]{"Texto1B_1", "Texto1B_2"})
      Registos.add(new CBRegisto_Texto1B_1(t, fmeFrame.Paginas.getCaption(t)));
    Registos.add(new CBRegisto_TextoCriterios("Criterios", fmeFrame.Paginas.getCaption("Criterios")));
  }

  static CBRegisto getByTag(String tag){
    for(Object r : Registos)
      if(((CBRegisto) r).tag.equals(tag)) return (CBRegisto) r;
    return null;
  }

  static String xml(){
    String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n";
    for(Object r : Registos) s += ((CBRegisto) r).xml();
    return s + "</fme>\n";
  }
}
