/*
 * Code tables kept by name in a static map; each table reads lines of the form code;designation
 * from a UTF-8 resource named after it.
 */
package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

//
// Tabelas de codigos e designacoes
//
class CTabelas {
  static HashMap tabelas = new HashMap();
  /**
   * tabelas is declared first so that it exists when these constructors register themselves.
   */
  static CTabelas TipoProjDom = new CTabelas("TipoProjDom");
  static CTabelas Empresas = new CTabelas("Empresas");

  Vector codigos = new Vector(), designs = new Vector();

  CTabelas(String nome){
    tabelas.put(nome, this);
    // A missing resource leaves the table empty.
    if(CTabelas.class.getResource(nome + ".txt")==null) return;
    try(BufferedReader r = new BufferedReader(new InputStreamReader(CTabelas.class.getResourceAsStream(nome + ".txt"), "UTF-8"))){
      for(String l; (l = r.readLine())!=null;){
	// Splits at the first semicolon only, so a designation may contain semicolons.
	String[] c = l.split(";", 2);
	codigos.add(c[0]);
	designs.add(c[1]);
      }
    }catch(IOException e){ throw new RuntimeException(e); }
  }

  String getDesign(String codigo){
    int i = codigos.indexOf(codigo);
    return i<0 ? "" : (String) designs.get(i);
  }

  // Entidades da operacao: o promotor
  void refresh(){
    codigos.clear();
    designs.clear();
    codigos.add("1");
    designs.add(CBData.Promotor.getByName("nome").v);
  }
}
