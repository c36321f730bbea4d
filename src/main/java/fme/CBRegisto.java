/*
 * Base data block: a tag plus fields bound to widgets, with bulk extract, clearing by empty
 * string, and XML output that wraps each field's encoded value followed by the on_xml hook's extra
 * text.
 */
package fme;

import java.util.Vector;

abstract class CBRegisto extends CBData_Comum {
  String tag = "";
  /**
   * Subclasses set this only once their page exists and their fields are bound.
   */
  boolean started = false;
  Vector Campos = new Vector();

  public abstract String getPagina();
  void on_update(String tag){}
  String on_xml(String tag){ return ""; }
  void init(){}

  void extract(){
    for(Object c : Campos) ((CHCampo) c).extract();
  }

  CHCampo getByName(String name){
    for(Object c : Campos)
      if(((CHCampo) c).name.equals(name)) return (CHCampo) c;
    return null;
  }

  void Clear(){
    for(Object c : Campos) ((CHCampo) c).setStringValue("");
  }

  String xml(){
    extract();
    String s = "<" + tag + ">\n";
    for(Object o : Campos){
      CHCampo c = (CHCampo) o;
      s += _lib.xml_encode(c.name, c.v) + on_xml(c.name);
    }
    return s + "</" + tag + ">\n";
  }
}
