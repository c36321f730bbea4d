/*
 * Free-text page with one large wrapped area; it serves both Texto1B pages, each validated through
 * the block registered under its tag.
 */
package fme;

import javax.swing.JTextArea;

public class Frame_Texto1B_1 extends Frame_Pagina {

	private static final long serialVersionUID = 1L;
	private JTextArea jTextArea_Txt = null;

	public Frame_Texto1B_1() {
		super(580);
		getJTextArea_Txt();
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null)
			jTextArea_Txt = area("Texto (até 10000 caracteres)", 50, 500);
		return jTextArea_Txt;
	}

	// params: validar=qinv quando o texto so e obrigatorio com despesas da classe 50
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = super.validar_pg();
		CBRegisto_Texto1B_1 r = (CBRegisto_Texto1B_1) CBData.getByTag(tag);
		// Only a params map with validar=qinv selects validar_qinv; null params use plain validar.
		grp.add_grp(params != null && "qinv".equals(params.get("validar")) ? r.validar_qinv(null, "") : r.validar(null, ""));
		return grp;
	}
}
