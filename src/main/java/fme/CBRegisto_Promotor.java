/*
 * Binds the promoter page's name and sector text fields, with no validator, as fields nome and
 * sector; without that page the block stays empty and unstarted.
 */
package fme;

//
// Classe que gere o Bloco Registo para o Frame_Promotor
//
class CBRegisto_Promotor extends CBRegisto{

  public String getPagina(){return "Promotor";}

  CBRegisto_Promotor(){
    tag = "Promotor";
    Frame_Promotor P = (Frame_Promotor) fmeFrame.Paginas.getPage("Promotor");
    if(P==null) return;
    started = true;
    Campos.add(new CHCampo_Text("nome", P.getJTextField_Nome(), null, this));
    Campos.add(new CHCampo_Text("sector", P.getJTextField_Sector(), null, this));
  }
}
