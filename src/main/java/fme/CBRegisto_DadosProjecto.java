/*
 * Binds the fields of the "Proj_1" page into this register block: designation, dominant typology,
 * operation type, start and end dates, month count, investment totals and the training choice. The
 * block validates them in three groups. The constructor registers each widget as a named field.
 * Edits to the operation or the dates come back through on_update, which refreshes the companies
 * table or recomputes the fractional month count from the two dates. on_xml adds the typology
 * description next to its code. Each of validar_1 to validar_3 first calls extract, then appends
 * messages to the group it was given or to a new one.
 */
package fme;

import java.util.Date;

//
// Classe que gere o Bloco Registo para o Frame_Proj_1
//
class CBRegisto_DadosProjecto extends CBRegisto{
  /**
   * Set in the constructor; when the page lookup yields null, no fields are added and started
   * stays false.
   */
  public Frame_Proj_1 P;

  public String getPagina(){return "Proj_1";}

  CBRegisto_DadosProjecto(){
    tag = "DadosProjecto";

    P = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
    if(P==null) return;
    started = true;
    Campos.add(new CHCampo_Text("acronimo", P.getJTextField_Acronimo(), null, this));
    Campos.add(new CHCampo_Text("designacao", P.getJTextField_Designacao(), null, this));

    Campos.add(new CHCampo_Combo("tipo_dom", "TipoProjDom", P.getJComboBox_TipologiaDom(), this));

    // Two checkboxes form one option field; the option values are listed in the same order as the
    // checkboxes are added, and dummy receives the page's clear checkbox.
    CHCampo_Opt opt_c = new CHCampo_Opt("operacao", this);
      opt_c.setOptions("1","2");
      opt_c.addComponent(P.getJCheckBox_Individual());
      opt_c.addComponent(P.getJCheckBox_Transversal());
      opt_c.dummy = P.jCheckBox_OperacaoClear;
      Campos.add(opt_c);

    Campos.add(new CHCampo_Text("dt_inicio", P.getJTextField_Inicio(), CFLib.VLD_DATA, this));
    Campos.add(new CHCampo_Text("n_meses",   P.getJTextField_Meses(),  CFLib.VLD_VALOR_S, this));
    Campos.add(new CHCampo_Text("dt_fim",    P.getJTextField_Fim(),    CFLib.VLD_DATA, this));

    // These three investment fields pass null as the last argument, where the other fields pass
    // this.
    Campos.add(new CHCampo_Text("inv_geral",P.getJTextField_InvOutros(), CFLib.VLD_VALOR,null));
    Campos.add(new CHCampo_Text("inv_pessoal",P.getJTextField_InvPessoal(), CFLib.VLD_VALOR,null));
    Campos.add(new CHCampo_Text("investimento",P.getJTextField_InvTotal(), CFLib.VLD_VALOR,null));

    // Training choice: the values are "1" and "0"; validar_3 treats an empty value as unanswered.
    CHCampo_Opt opt_f = new CHCampo_Opt("formacao",this);
      opt_f.setOptions("1","0");
      opt_f.addComponent(P.getJCheckBox_Sim());
      opt_f.addComponent(P.getJCheckBox_Nao());
      opt_f.dummy = P.jCheckBox_FormacaoClear;
      Campos.add(opt_f);

  }

  /**
   * Receives the tag of the changed field. A change to "operacao" refreshes the companies table. A
   * change to either date recomputes n_meses, or clears it when a date is missing or the end
   * precedes the start.
   */
  void on_update(String tag){
    if(tag.equals("operacao"))  CTabelas.Empresas.refresh();
    if(tag.equals("dt_inicio") || tag.equals("dt_fim")){
      String dt_inicio = getByName("dt_inicio").v;
      String dt_fim = getByName("dt_fim").v;
      // Plain string comparison orders the dates correctly only because both use the fixed
      // yyyy-mm-dd layout that n_meses slices.
      if(dt_inicio.length()==0 || dt_fim.length()==0 || dt_fim.compareTo(dt_inicio)<0)
	getByName("n_meses").setStringValue("");
      else{
	// The month count is stored as a Double string, e.g. "1.0".
	getByName("n_meses").setStringValue(Double.toString(n_meses(dt_inicio, dt_fim)));
      }
    }
  }

  /**
   * Counts whole months strictly between the two months. It adds the part of the start month from
   * the start day inclusive, and the part of the end month up to the end day. Example: 2010-01-15
   * to 2010-03-10 gives 1 + 17/31 + 10/31 ≈ 1.871.
   */
  double n_meses(String dt_inicio, String dt_fim){
    // Both strings must hold at least yyyy-mm-dd; otherwise substring or parseInt throws.
    int ano_i = Integer.parseInt( dt_inicio.substring(0,4) );
    int ano_f = Integer.parseInt( dt_fim.substring(0,4) );
    int mes_i = Integer.parseInt( dt_inicio.substring(5,7) );
    int mes_f = Integer.parseInt( dt_fim.substring(5,7) );
    int dia_i = Integer.parseInt( dt_inicio.substring(8,10) );
    int dia_f = Integer.parseInt( dt_fim.substring(8,10) );

    // The -1 leaves out the start month, which is added back as a fraction below. Example:
    // 2010-05-01 to 2010-05-31 gives -1 + 31/31 + 31/31 = 1.0.
    double n_meses = (ano_f - ano_i)*12 + (mes_f - mes_i -1);
    double mes=mes_i;
    double d=0;
    if(mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) d=31;
    if(mes==4 || mes==6 || mes==9 || mes==11) d=30;
    // February is given 29 days whenever the year divides by 4.
    if(mes==2 && ano_i%4==0) d=29;
    if(mes==2 && ano_i%4!=0) d=28;
    n_meses += (d-dia_i + 1)/d;

    mes=mes_f;
    if(mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) d=31;
    if(mes==4 || mes==6 || mes==9 || mes==11) d=30;
    if(mes==2 && ano_f%4==0) d=29;
    if(mes==2 && ano_f%4!=0) d=28;
    // d is a double, so this division keeps the fraction.
    n_meses += dia_f/d;
    return n_meses;
  }

  /**
   * Only the "tipo_dom" tag produces output: an extra tipo_dom_d element with the description from
   * the TipoProjDom table, or an empty element when no code is chosen. All other tags return "".
   */
  String on_xml(String tag){
    String s = "";
    if(tag.equals("tipo_dom")){
      String c = getByName(tag).getStringValue();
      if(c.length()==0) s += "<tipo_dom_d/>\n";
      else{
	s += _lib.xml_encode("tipo_dom_d", CTabelas.TipoProjDom.getDesign(c));
      }
    }
    return s;
  }

  /**
   * Typology "16" or "17" is rejected unless the promoter's sector is empty, "05" or "16". The
   * Tipologia block then adds its own messages to the same group.
   */
  CHValid_Grp validar_1(CHValid_Grp err_list){
    // Tipologia
    if(err_list==null) err_list = new CHValid_Grp(this,"Descrição e Tipologia");
    extract();
    if(getByName("designacao").isEmpty())
      err_list.add_msg(new CHValid_Msg("designacao","Designação - %o"));
    if(getByName("tipo_dom").isEmpty())
      err_list.add_msg(new CHValid_Msg("tipo_dom","Tipologia Dominante - %o"));
    else{
      String sector = CBData.Promotor.getByName("sector").v;
      // The empty statement lets the listed sectors pass with no typology check; every other
      // sector goes to the else.
      if(sector.equals("") || sector.equals("05") || sector.equals("16"));
      else {
	String tip = getByName("tipo_dom").v;
	if(tip.equals("16") || tip.equals("17"))
	  err_list.add_msg(new CHValid_Msg("tipol_assoc","Tipologia Dominante - não aplicável ao sector seleccionado"));
      }
    }

    CBData.Tipologia.validar(err_list);

    if(getByName("operacao").isEmpty())
      err_list.add_msg(new CHValid_Msg("operacao","Operação - %o"));
    return err_list;
  }

  /**
   * The end date is checked against a fixed limit by string comparison. The order check runs only
   * when both dates parse to non-null Date objects.
   */
  CHValid_Grp validar_2(CHValid_Grp err_list){
    // Calendarizacao
    if(err_list==null) err_list = new CHValid_Grp(this,"Calendarização");
    extract();
    if(getByName("dt_inicio").isEmpty())
      err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início da Operação - %o"));
    if(getByName("dt_fim").isEmpty())
      err_list.add_msg(new CHValid_Msg("dt_fim","Data de Fim da Operação - %o"));
    else {
      if((getByName("dt_fim").v).compareTo("2011-12-31")  >0)
	err_list.add_msg(new CHValid_Msg("dt_fim","Data de Fim da Operação não pode ser posterior a 2011-12-31"));
    }

    Date dt_inicio = CFType_Data.parse_date(getByName("dt_inicio").v);
    Date dt_fim = CFType_Data.parse_date(getByName("dt_fim").v);

    if((dt_inicio!=null)&&(dt_fim!=null)&&(dt_fim.before(dt_inicio)))
      err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início não pode ser posterior à Data de Fim da Operação"));

    return err_list;
  }
  CHValid_Grp validar_3(CHValid_Grp err_list){
    // Formacao
    if(err_list==null) err_list = new CHValid_Grp(this,"Formação");
    extract();
    if( getByName("formacao").v.equals("") )
      err_list.add_msg(new CHValid_Msg("formacao","Pretende apresentar um Programa de Formação associado ao projecto? - %o"));
    return err_list;
  }
}
