/*
 * Project characterisation page with two wrapped text areas, diagnostic and descriptive memo; its
 * validation adds the CaractProj block's two check groups.
 */
package fme;

import javax.swing.JTextArea;

public class Frame_CaractProj extends Frame_Pagina {

	private static final long serialVersionUID = 1L;
	private JTextArea jTextArea_Diagnostico = null;
	private JTextArea jTextArea_MemDesc = null;

	public Frame_CaractProj() {
		super(640);
		getJTextArea_Diagnostico();
		getJTextArea_MemDesc();
	}

	public JTextArea getJTextArea_Diagnostico() {
		if (jTextArea_Diagnostico == null)
			jTextArea_Diagnostico = area("Diagnóstico", 50, 260);
		return jTextArea_Diagnostico;
	}

	public JTextArea getJTextArea_MemDesc() {
		if (jTextArea_MemDesc == null)
			jTextArea_MemDesc = area("Memória Descritiva", 340, 260);
		return jTextArea_MemDesc;
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = super.validar_pg();
		grp.add_grp(CBData.CaractProj.validar_1(null));
		grp.add_grp(CBData.CaractProj.validar_2(null));
		return grp;
	}
}
