package fme;

import java.util.Vector;

class CHValid_Grp {
  String titulo;
  Vector grupos = new Vector(), msgs = new Vector();

  CHValid_Grp(String _titulo){ titulo = _titulo; }
  CHValid_Grp(CBRegisto reg, String _titulo){ titulo = _titulo; }

  void add_grp(CHValid_Grp g){ grupos.add(g); }
  void add_msg(CHValid_Msg m){ msgs.add(m); }

  // Uma linha por mensagem, precedida da pagina e do grupo; "" se nao ha mensagens
  String listar(String pre){
    if(titulo.length()>0) pre += titulo + " > ";
    String s = "";
    for(Object m : msgs) s += pre + ((CHValid_Msg) m).texto.replace("%o", "Preenchimento obrigatório") + "\n";
    for(Object g : grupos) s += ((CHValid_Grp) g).listar(pre);
    return s;
  }
}
