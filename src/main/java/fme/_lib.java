/*
 * Print titles, page numbers taken from the caption's list position, and escaped XML elements; a
 * caption not in the list gives page 0.
 */
package fme;

class _lib {
  static String get_titulo(String caption){ return caption.toUpperCase(); }

  static String get_pagina(String caption){
    return "Página " + (fmeFrame.Paginas.captions.indexOf(caption)+1) + " de " + fmeFrame.Paginas.captions.size();
  }

  static String xml_encode(String tag, String value){
    // & is escaped first so that the &lt; and &gt; entities are not escaped again.
    return "<" + tag + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">\n";
  }
}
