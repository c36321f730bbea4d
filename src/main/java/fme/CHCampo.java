/*
 * Base field: v is the last accepted value, and changed updates it and tells the owning block only
 * when the value really differs.
 */
package fme;

abstract class CHCampo {
  String name = "";
  String v = "";
  CBRegisto reg;

  boolean isEmpty(){ return v.length()==0; }
  String getStringValue(){ return v; }
  abstract void setStringValue(String s);
  abstract void extract();

  void changed(String s){
    if(s.equals(v)) return;
    v = s;
    if(reg!=null) reg.on_update(name);
  }
}
