/*
 * Register block holding one text area on the Frame_TextoCriterios page named by the tag. validar
 * reports missing text only while obrigatorio is true, and reports text over 10000 characters in
 * either case.
 */
package fme;

//
// Classe que gere o Bloco Registo para o Frame_TextoCriterios
//
class CBRegisto_TextoCriterios extends CBRegisto{

  public String getPagina(){return tag;}
  // TITULO
  String titulo = "";
  /**
   * Setting this to false makes the text optional; the length limit still applies.
   */
  boolean obrigatorio = true;

  // Construtor
  CBRegisto_TextoCriterios(String _tag, String _titulo){
    tag = _tag;
    titulo = _titulo;
    Frame_TextoCriterios P = (Frame_TextoCriterios) fmeFrame.Paginas.getPage(tag);
    if(P==null) return;
    started = true;
    Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Txt(), this));
  }

  CHValid_Grp validar(CHValid_Grp err_list){
    if(err_list==null) err_list = new CHValid_Grp(this,titulo);
    extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres.";
    if(getByName("texto").isEmpty() && obrigatorio)
      err_list.add_msg(new CHValid_Msg("texto","%o"));

    if(!getByName("texto").isEmpty() )
      if(getByName("texto").v.length()>10000)
	err_list.add_msg(new CHValid_Msg("texto",erro));

    return err_list;
  }

}
