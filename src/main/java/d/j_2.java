/*
 * Holds a fixed table of int fields and int arrays, every one static final and given its value in
 * the single static initializer at the end of the class. The class declares no methods, so any use
 * of it is a read of these fields by other code. The scalars hold small numbers, mostly below 30
 * with a few above 80, often in runs that climb by one across consecutive letters, and each array
 * lists its elements in ascending order.
 */
package d;

/**
 * final prevents subclasses; no constructor is declared, so Java supplies a public no-argument
 * one, yet an instance has no state of its own because every field is static.
 */
public final class j_2 {
    /**
     * No field here has an initializer in its declaration; the values come from the static block,
     * so these are not compile-time constant variables. Other classes therefore read them when
     * this class is initialized instead of having the numbers copied into their own compiled code,
     * and they cannot serve as switch case labels.
     */
    public static final int A;
    public static final int A0;
    public static final int A1;
    public static final int A2;
    public static final int B;
    public static final int B0;
    public static final int B1;
    public static final int B2;
    public static final int C;
    public static final int C0;
    public static final int C1;
    public static final int C2;
    public static final int D0;
    public static final int D1;
    public static final int D2;
    public static final int E;
    public static final int E0;
    public static final int E1;
    public static final int E2;
    public static final int F;
    public static final int F0;
    public static final int F1;
    public static final int F2;
    public static final int G;
    public static final int G0;
    public static final int G1;
    public static final int G2;
    public static final int H;
    public static final int H0;
    public static final int H1;
    public static final int H2;
    public static final int I;
    public static final int I0;
    public static final int I1;
    public static final int I2;
    public static final int J;
    public static final int J0;
    public static final int J1;
    public static final int J2;
    public static final int K;
    public static final int K1;
    public static final int L;
    public static final int L0;
    public static final int L1;
    public static final int L2;
    public static final int M1;
    public static final int M2;
    public static final int N;
    public static final int N0;
    public static final int N1;
    public static final int N2;
    public static final int O;
    public static final int O0;
    public static final int O2;
    public static final int P;
    public static final int P0;
    public static final int P1;
    public static final int P2;
    public static final int Q0;
    public static final int Q1;
    public static final int Q2;
    public static final int R;
    public static final int R1;
    public static final int R2;
    public static final int S;
    public static final int S0;
    public static final int S1;
    public static final int S2;
    public static final int T;
    public static final int T0;
    public static final int T2;
    public static final int U;
    public static final int U0;
    public static final int U1;
    public static final int U2;
    public static final int V0;
    public static final int V1;
    public static final int V2;
    public static final int W;
    public static final int W2;
    public static final int X;
    public static final int X0;
    public static final int X1;
    public static final int X2;
    public static final int Y;
    public static final int Y0;
    public static final int Y1;
    public static final int Y2;
    public static final int Z;
    public static final int Z0;
    public static final int Z2;
    public static final int a0;
    public static final int a1;
    public static final int a2;
    public static final int a3;
    public static final int b;
    public static final int b0;
    public static final int b1;
    public static final int b2;
    public static final int b3;
    public static final int c;
    public static final int c0;
    public static final int c1;
    public static final int c2;
    public static final int c3;
    public static final int d;
    public static final int d1;
    public static final int d2;
    public static final int d3;
    public static final int e;
    public static final int e0;
    public static final int e1;
    public static final int e2;
    public static final int e3;
    public static final int f;
    public static final int f0;
    public static final int f1;
    public static final int f2;
    public static final int f3;
    public static final int g;
    public static final int g0;
    public static final int g2;
    public static final int g3;
    public static final int h;
    public static final int h0;
    public static final int h1;
    public static final int h2;
    public static final int h3;
    public static final int i;
    public static final int i0;
    public static final int i1;
    public static final int i2;
    public static final int i3;
    public static final int j;
    public static final int j0;
    public static final int j2;
    public static final int j3;
    public static final int k;
    public static final int k0;
    public static final int k1;
    public static final int k2;
    public static final int k3;
    public static final int l;
    public static final int l0;
    public static final int l1;
    public static final int l2;
    public static final int l3;
    public static final int m;
    public static final int m0;
    public static final int m1;
    public static final int m2;
    public static final int m3;
    public static final int n;
    public static final int n0;
    public static final int n1;
    public static final int n2;
    public static final int n3;
    public static final int o;
    public static final int o0;
    public static final int o1;
    public static final int o2;
    public static final int p;
    public static final int p0;
    public static final int p1;
    public static final int p2;
    public static final int p3;
    public static final int q;
    public static final int q0;
    public static final int q2;
    public static final int q3;
    public static final int r;
    public static final int r0;
    public static final int r1;
    public static final int s;
    public static final int s0;
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int t0;
    public static final int t1;
    public static final int t2;
    public static final int t3;
    public static final int u;
    public static final int u0;
    public static final int u1;
    public static final int u2;
    public static final int u3;
    public static final int v1;
    public static final int v2;
    public static final int w;
    public static final int w0;
    public static final int w1;
    public static final int w2;
    public static final int w3;
    public static final int x0;
    public static final int x1;
    public static final int x3;
    public static final int y;
    public static final int y0;
    public static final int y1;
    public static final int y2;
    public static final int y3;
    public static final int z;
    public static final int z0;
    public static final int z1;
    public static final int z2;
    /**
     * final on an array field fixes only which array it refers to; the elements stay writable, and
     * because every reader shares the one array object, a write through any reference changes it
     * for all of them.
     */
    public static final int[] a;
    public static final int[] t;
    public static final int[] v;
    public static final int[] x;
    public static final int[] D;
    public static final int[] M;
    public static final int[] Q;
    public static final int[] V;
    public static final int[] d0;
    public static final int[] v0;
    public static final int[] K0;
    public static final int[] M0;
    public static final int[] R0;
    public static final int[] W0;
    public static final int[] g1;
    public static final int[] j1;
    public static final int[] q1;
    public static final int[] O1;
    public static final int[] T1;
    public static final int[] W1;
    public static final int[] Z1;
    public static final int[] r2;
    public static final int[] x2;
    public static final int[] K2;
    public static final int[] o3;
    public static final int[] r3;
    public static final int[] v3;

    static {
        // Java runs this block once, when the class is first initialized, and requires each static
        // final field above to be assigned exactly once in it; a field added above without an
        // assignment here does not compile.
        A = 3;
        // A0, B0 and on through J0 hold consecutive values from 117 to 126; near the end of this
        // block z0 is 116 and y0 is 86, the only other values above 30.
        A0 = 117;
        // The upper-case one-suffixed fields from A1 through N1 climb by one from 9 to 22, while
        // the later ones such as P1, R1 and U1 restart at small values.
        A1 = 9;
        A2 = 2;
        B = 4;
        B0 = 118;
        B1 = 10;
        B2 = 3;
        C = 5;
        C0 = 119;
        C1 = 11;
        C2 = 4;
        D0 = 120;
        D1 = 12;
        D2 = 5;
        // E through L climb by one from 0 to 7. Zero alone is held by many fields, among them E,
        // L0, R, W, b, u, w and y, so searching for a number here finds several fields.
        E = 0;
        E0 = 121;
        E1 = 13;
        // E2 through J2 run 10 to 15, and further down M2 through Z2 run 2 to 15, so a number such
        // as 10 sits under both E2 and U2.
        E2 = 10;
        F = 1;
        F0 = 122;
        F1 = 14;
        F2 = 11;
        G = 2;
        G0 = 123;
        G1 = 15;
        G2 = 12;
        H = 3;
        H0 = 124;
        H1 = 16;
        H2 = 13;
        I = 4;
        I0 = 125;
        I1 = 17;
        I2 = 14;
        J = 5;
        J0 = 126;
        J1 = 18;
        J2 = 15;
        K = 6;
        K1 = 19;
        L = 7;
        L0 = 0;
        L1 = 20;
        L2 = 0;
        M1 = 21;
        M2 = 2;
        N = 1;
        N0 = 0;
        N1 = 22;
        N2 = 3;
        O = 2;
        O0 = 1;
        O2 = 4;
        P = 3;
        P0 = 2;
        P1 = 1;
        P2 = 5;
        Q0 = 3;
        Q1 = 5;
        Q2 = 6;
        R = 0;
        R1 = 7;
        R2 = 7;
        S = 1;
        S0 = 0;
        S1 = 8;
        S2 = 8;
        T = 2;
        T0 = 1;
        T2 = 9;
        U = 3;
        U0 = 2;
        U1 = 0;
        U2 = 10;
        V0 = 3;
        V1 = 2;
        V2 = 11;
        W = 0;
        W2 = 12;
        X = 1;
        X0 = 0;
        X1 = 0;
        X2 = 13;
        Y = 2;
        Y0 = 1;
        Y1 = 1;
        Y2 = 14;
        Z = 3;
        Z0 = 2;
        Z2 = 15;
        a0 = 4;
        a1 = 3;
        a2 = 0;
        // a3 through n3 climb by one from 16 to 29; the later three-suffixed scalars, such as p3,
        // s3 and w3, are back at 0.
        a3 = 16;
        b = 0;
        b0 = 5;
        b1 = 4;
        b2 = 1;
        b3 = 17;
        c = 1;
        c0 = 6;
        c1 = 5;
        c2 = 2;
        c3 = 18;
        d = 2;
        d1 = 6;
        d2 = 3;
        d3 = 19;
        e = 3;
        // e0 through s0 step by one from 1 to 15, after which t0 and u0 jump to 18 and 19.
        e0 = 1;
        e1 = 7;
        e2 = 4;
        e3 = 20;
        // Unsuffixed lower-case fields from f through s only increase, 7 up to 28, with gaps such
        // as 10 to 12 between h and i.
        f = 7;
        f0 = 2;
        f1 = 8;
        f2 = 5;
        f3 = 21;
        g = 9;
        g0 = 3;
        g2 = 6;
        g3 = 22;
        h = 10;
        h0 = 4;
        h1 = 0;
        h2 = 7;
        h3 = 23;
        i = 12;
        i0 = 5;
        i1 = 1;
        i2 = 8;
        i3 = 24;
        j = 13;
        j0 = 6;
        j2 = 9;
        j3 = 25;
        k = 14;
        k0 = 7;
        // k1 through p1 step by one from 0 to 5; further down, r1 through z1 do the same from 0 to
        // 8.
        k1 = 0;
        k2 = 10;
        k3 = 26;
        l = 15;
        l0 = 8;
        l1 = 1;
        l2 = 11;
        l3 = 27;
        m = 17;
        m0 = 9;
        m1 = 2;
        m2 = 12;
        m3 = 28;
        n = 20;
        n0 = 10;
        n1 = 3;
        n2 = 13;
        n3 = 29;
        o = 22;
        o0 = 11;
        o1 = 4;
        o2 = 14;
        p = 25;
        p0 = 12;
        p1 = 5;
        p2 = 15;
        p3 = 0;
        q = 26;
        q0 = 13;
        q2 = 16;
        q3 = 4;
        r = 27;
        r0 = 14;
        r1 = 0;
        s = 28;
        s0 = 15;
        s1 = 1;
        s2 = 0;
        s3 = 0;
        t0 = 18;
        t1 = 2;
        t2 = 1;
        t3 = 1;
        u = 0;
        u0 = 19;
        u1 = 3;
        u2 = 2;
        u3 = 2;
        v1 = 4;
        v2 = 3;
        w = 0;
        w0 = 0;
        w1 = 5;
        w2 = 4;
        w3 = 0;
        x0 = 1;
        x1 = 6;
        x3 = 1;
        y = 0;
        y0 = 86;
        y1 = 7;
        y2 = 0;
        y3 = 2;
        z = 2;
        z0 = 116;
        z1 = 8;
        z2 = 1;
        // Each array below lists its elements in ascending order, the nine-digit values starting
        // 1684 before the ten-digit ones starting 21309; a itself holds only ten-digit values.
        a = new int[]{2130968630, 2130968631, 2130968632, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
                2130968677, 2130968680, 2130968685, 2130968686, 2130968705, 2130968723, 2130968724, 2130968725,
                2130968726, 2130968727, 2130968732, 2130968735, 2130968762, 2130968770, 2130968782, 2130968785,
                2130968786, 2130968815, 2130968818, 2130968846, 2130968855};
        // t, v and K0 hold one element each, yet they are still arrays, so reading the value takes
        // an index such as t[0].
        t = new int[]{16842931};
        v = new int[]{16843071};
        x = new int[]{2130968630, 2130968631, 2130968656, 2130968723, 2130968818, 2130968855};
        D = new int[]{16842994, 2130968644, 2130968645, 2130968751, 2130968752, 2130968767, 2130968804, 2130968805};
        M = new int[]{16843033, 2130968810, 2130968844, 2130968845};
        Q = new int[]{16843074, 2130968841, 2130968842, 2130968843};
        V = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        d0 = new int[]{16842804, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968690, 2130968691,
                2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130968706, 2130968708,
                2130968710, 2130968719, 2130968738, 2130968746, 2130968824, 2130968835};
        // v0 is by far the longest array in the class and, like the others, keeps its elements in
        // ascending order.
        v0 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968624,
                2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968646, 2130968647,
                2130968653, 2130968654, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665,
                2130968666, 2130968667, 2130968668, 2130968669, 2130968678, 2130968682, 2130968683, 2130968684,
                2130968687, 2130968689, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968725,
                2130968731, 2130968747, 2130968748, 2130968749, 2130968750, 2130968753, 2130968754, 2130968755,
                2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968778, 2130968779,
                2130968780, 2130968781, 2130968783, 2130968790, 2130968791, 2130968792, 2130968793, 2130968796,
                2130968797, 2130968798, 2130968799, 2130968807, 2130968808, 2130968822, 2130968825, 2130968826,
                2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834,
                2130968856, 2130968857, 2130968858, 2130968859, 2130968865, 2130968867, 2130968868, 2130968869,
                2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876};
        K0 = new int[]{2130968619};
        M0 = new int[]{16843016, 2130968650, 2130968651, 2130968652};
        R0 = new int[]{16843015, 2130968642, 2130968648, 2130968649};
        W0 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968686, 2130968688, 2130968765, 2130968802};
        g1 = new int[]{16843436, 16843437};
        j1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        q1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968621, 2130968671,
                2130968728, 2130968729, 2130968772, 2130968801, 2130968860};
        O1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968784, 2130968813};
        T1 = new int[]{16843126, 16843465, 2130968773};
        W1 = new int[]{2130968774, 2130968777};
        Z1 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968655, 2130968670, 2130968681, 2130968722,
                2130968730, 2130968739, 2130968787, 2130968788, 2130968794, 2130968795, 2130968814, 2130968819,
                2130968866};
        // Values repeat across arrays: 2130968782 appears in a, r2 and K2, and 16842960 in j1, q1
        // and v3; each array is still its own new int[] and shares no storage with the others.
        r2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130968782};
        x2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130968710, 2130968719, 2130968824, 2130968835};
        K2 = new int[]{16842927, 16843072, 2130968643, 2130968657, 2130968658, 2130968672, 2130968673, 2130968674,
                2130968675, 2130968676, 2130968677, 2130968762, 2130968763, 2130968764, 2130968766, 2130968768,
                2130968769, 2130968782, 2130968815, 2130968816, 2130968817, 2130968846, 2130968847, 2130968848,
                2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854};
        o3 = new int[]{16842752, 16842970, 2130968775, 2130968776, 2130968836};
        r3 = new int[]{16842964, 2130968633, 2130968634};
        // Every value fits in int: the largest, 2130968876 at the end of v0, stays below
        // Integer.MAX_VALUE, 2147483647.
        v3 = new int[]{16842960, 16842994, 16842995};
    }
}
