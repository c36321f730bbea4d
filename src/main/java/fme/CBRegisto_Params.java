/*
 * Registers the candidature year and justification fields of the "Params" page, enables the file
 * and action menu items, and loads the allowed year range from the configuration into
 * CFType_AnoCand. init picks a default year by clamping the current year to that range. It then
 * passes the change through on_update to every block bound with bind_ano_cand_update. Two
 * validation groups check the year range and the justification text.
 */
package fme;

import java.util.Date;
import java.util.Vector;

//
// Classe que gere o Bloco Registo para a Frame_Params
//
class CBRegisto_Params extends CBRegisto{

  public String getPagina(){return "Params";}

  CBRegisto_Params(){
    tag = "Parametros";

    Frame_Params  P = (Frame_Params ) fmeFrame.Paginas.getPage("Params");
    if(P==null) return;
    started = true;
    Campos.add(new CHCampo_Text("ano_cand", P.getJTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
    Campos.add(new CHCampo_TextArea("fundamento", P.getJTextArea_Fundam(), this));

    // Reached only when the page exists, so the menus stay in their prior state otherwise.
    fmeFrame.jMenuFile_Imprimir.setEnabled(true);
    fmeFrame.jMenuAccoes_ValidarPagina.setEnabled(true);
    fmeFrame.jMenuAccoes_Validar.setEnabled(true);
    fmeFrame.jMenuAccoes_Limpar.setEnabled(true);
    fmeFrame.jMenuAccoes_Enviar.setEnabled(true);
    fmeFrame.jMenuFile_Save.setEnabled(true);
    fmeFrame.jMenuFile_SaveAs.setEnabled(true);

    // Both keys are optional here; when absent, CFType_AnoCand keeps its current bounds. init,
    // however, parses both keys without a null check.
    if( CParseConfig.hconfig.get("ano_cand_inicial")!=null){
      CFType_AnoCand.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
    }
    if( CParseConfig.hconfig.get("ano_cand_final")!=null){
      CFType_AnoCand.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
    }
  }

  CHValid_Grp validar_1(CHValid_Grp err_list){
    if(err_list==null) err_list = new CHValid_Grp(this,"Enquadramento no Aviso de Abertura");
    extract();
    if(getByName("ano_cand").isEmpty())
      err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Referência - %o"));
    else{
      // Relies on the field holding an integer; non-numeric text makes parseInt throw.
      int ano =  Integer.parseInt(getByName("ano_cand").v);
      // The allowed range is inclusive at both ends.
      if(ano < CFType_AnoCand.ano_inicial || ano> CFType_AnoCand.ano_final)
	err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura inválido"));
    }
    return err_list;
  }
  // Fundamentação do enquadramento
  CHValid_Grp validar_2(CHValid_Grp err_list){
    if(err_list==null) err_list = new CHValid_Grp(this,"Fundamentação do enquadramento no Aviso de Abertura");
    extract();
    if(getByName("fundamento").isEmpty())
      err_list.add_msg(new CHValid_Msg("fundamento","%o"));
    String erro = "Texto demasiado extenso. Por favor, abrevie até 5000 caracteres.";
    // The 5000-character limit is checked only for non-empty text, so an empty field yields one
    // message, not two.
    if(   (!getByName("fundamento").isEmpty()) &&  (getByName("fundamento").v.length()>5000))
      err_list.add_msg(new CHValid_Msg("fundamento",erro));
    return err_list;
  }

  void init(){
    // Ano de candidatura inicial
    Date d = new Date();
    // Date.getYear counts years from 1900, hence the offset.
    int ano = d.getYear()+1900;
    if( ano < Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString()) )
      ano = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
    else if( ano > Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString()) )
      ano = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
    getByName("ano_cand").setStringValue(ano+"");
    // Calls on_update explicitly to push the chosen year to the bound blocks.
    on_update("ano_cand");
  }
  void on_update(String tag){
    if(tag.equals("ano_cand")){
      // Listeners are notified in binding order; each must be a CBData_Comum or the cast fails.
      for(int i=0;i<ano_cand_updates.size();i++)
	((CBData_Comum)ano_cand_updates.elementAt(i)).on_external_update(tag);
      return;
    }
  }
  /**
   * Duplicates are not filtered, so a block bound twice is notified twice.
   */
  Vector ano_cand_updates = new Vector();
  void bind_ano_cand_update(CBData_Comum d){ ano_cand_updates.add(d); }
}
