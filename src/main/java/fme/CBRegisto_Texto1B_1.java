/*
 * Register block for one free-text area on a Frame_Texto1B_1 page, which is found by tag or passed
 * in directly with a tab index. Both constructors stop before initialize when the page is null,
 * leaving no fields. validar requires text of at most 10000 characters. validar_qinv applies the
 * same checks only when some investment row has a class starting with "50".
 */
package fme;

//
// Classe que gere o Bloco Registo para o Frame_Texto1B_1
//
class CBRegisto_Texto1B_1 extends CBRegisto{

  /**
   * The page key is the tag itself.
   */
  public String getPagina(){return tag;}
  // TITULO
  String titulo = "";

  Frame_Texto1B_1 P;
  int tab_index =0;

  // Construtor
  CBRegisto_Texto1B_1(String _tag, String _titulo){
    tag = _tag;
    P = (Frame_Texto1B_1) fmeFrame.Paginas.getPage(tag);
    if(P==null) return;
    titulo = _titulo;
    initialize();
  }
  // Construtor
  CBRegisto_Texto1B_1(Frame_Texto1B_1 p, String _tag, String _titulo,int idx){
    P = p;
    tag = _tag;
    // tab_index is stored before the null check, while titulo is not.
    tab_index=idx;
    if(P==null) return;
    titulo = _titulo;
    initialize();
  }

  void initialize(){
    started = true;
    Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Txt(), this));
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp){
    String tit = titulo;
    // The cp suffix is used only when a new group is created; a passed-in group keeps its own
    // title.
    if(cp.length()>0) tit+=cp;
    if(err_list==null) err_list = new CHValid_Grp(this,tit);
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres.";
    if(getByName("texto").isEmpty() )
	err_list.add_msg(new CHValid_Msg("texto","%o"));
    if(!getByName("texto").isEmpty() )
      if(getByName("texto").v.length()>10000)
	err_list.add_msg(new CHValid_Msg("texto",erro));
    return err_list;
  }

  CHValid_Grp validar_qinv(CHValid_Grp err_list, String cp){
    String tit = titulo;
    if(cp.length()>0) tit+=cp;
    if(err_list==null) err_list = new CHValid_Grp(this,tit);
    extract();
    boolean existe = false;
    // The scan skips empty classes and stops at the first match.
    for(int i=0;i<CBData.QInv.dados.size();i++){
      String desp = CBData.QInv.getColValue("classe",i);
      if(!(desp.length()==0) && desp.startsWith("50"))
	{existe=true;break;}
    }
    if(existe){
      String erro = "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres.";
      if(getByName("texto").isEmpty() )
	err_list.add_msg(new CHValid_Msg("texto","%o"));
      if(!getByName("texto").isEmpty() )
	if(getByName("texto").v.length()>10000)
	  err_list.add_msg(new CHValid_Msg("texto",erro));
    }
    return err_list;
  }
}
