/*
 * Binds the associated-typology combo to the TipoProjDom table and checks the chosen code against
 * the promoter's sector code.
 */
package fme;

//
// Classe que gere o Bloco Registo da Tipologia associada (Frame_Proj_1)
//
class CBRegisto_Tipologia extends CBRegisto{

  public String getPagina(){return "Proj_1";}

  CBRegisto_Tipologia(){
    tag = "Tipologia";
    Frame_Proj_1 P = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
    if(P==null) return;
    started = true;
    Campos.add(new CHCampo_Combo("tipol_assoc", "TipoProjDom", P.getJComboBox_TipologiaAssoc(), this));
  }

  CHValid_Grp validar(CHValid_Grp err_list){
    extract();
    String sector = CBData.Promotor.getByName("sector").v;
    String tip = getByName("tipol_assoc").v;
    // Codes 16 and 17 are allowed only with sector empty, 05 or 16; e.g. sector 03 with code 17
    // adds the message. Sector is read as last extracted, without re-extracting Promotor.
    if(!(sector.equals("") || sector.equals("05") || sector.equals("16")) && (tip.equals("16") || tip.equals("17")))
      err_list.add_msg(new CHValid_Msg("tipol_assoc","Tipologia Associada - não aplicável ao sector seleccionado"));
    return err_list;
  }
}
